/*
 * Browses device storage starting at Config.PATH_INTERNAL_STORAGE and moves chosen files into a
 * subfolder of Config.PATH_HIDDEN_FOLDER. Calling setUrl triggers the url observer, which loads
 * that directory; the resulting lstFile emission fills the adapter. lstUrlSelect is shared with
 * the adapter and holds the selected paths. The isSelectFile LiveData switches between browse mode
 * and a selection toolbar. Back presses leave selection mode first, then climb through the parent
 * entry at the top of the list. The move runs on an IO thread and reports progress to
 * DialogProgress.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Handler;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.FileModel;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.AllFileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.AllFileViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AllFileFragment extends BaseFragment {

    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    @BindView(R.id.rcv_all_file)
    RecyclerView rcvFile;

    /**
     * This same list instance is given to the adapter, so it must be changed in place
     * (clear/add/remove) and never reassigned.
     */
    private List<String> lstUrlSelect = new ArrayList<>();

    private AllFileViewModel allFileViewModel;
    private ActionMenuItemView menuItemSelect;
    private AllFileAdapter mAllFileAdapter;
    private DialogProgress dialogProgress;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_all_file;
    }

    public void initViewModel() {
        // Scoped to the activity, so the current url, file list and selection flag outlive this
        // fragment's view.
        allFileViewModel = ViewModelProviders.of(getActivity()).get(AllFileViewModel.class);
        allFileViewModel.getUrl().observe(getViewLifecycleOwner(), url -> allFileViewModel.getListFileWithUrl(url));
        // Assumes mAllFileAdapter has been created in initData before the first list arrives.
        allFileViewModel.getLstFile().observe(getViewLifecycleOwner(), fileModels -> mAllFileAdapter.addAll(fileModels));
        allFileViewModel.getIsSelectFile().observe(getViewLifecycleOwner(), this::updateSelectMode);
    }

    public void updateSelectMode(Boolean isSelect) {
        // In selection mode the activity toolbar is hidden and this fragment's toolbar is shown,
        // and the reverse when leaving it.
        showHideToolbarActivity(!isSelect);
        mToolbar.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // Leaving selection mode drops all selected paths, unchecks the select-all icon and
        // redraws the rows.
        if (!isSelect) {
            lstUrlSelect.clear();
            setStageIconSelectAll(false);
            mAllFileAdapter.updateItemView();
        }
    }


    @Override
    public void initView() {
        showHideToolbarActivity(true);
        setHasOptionsMenu(true);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        mToolbar.inflateMenu(R.menu.menu_select_all_file);
        setTitleToolbarCenter(getResources().getString(R.string.all_file));
        mToolbar.setNavigationOnClickListener(view -> allFileViewModel.setIsSelectFile(false));
        menuItemSelect = mToolbar.findViewById(R.id.action_select);
        // When the dialog reports true, the host navigates back 400 ms later.
        dialogProgress = new DialogProgress(getContext(), (isComplete) -> {
            if (isComplete) new Handler().postDelayed(() -> ((ActivityMain) getActivity()).onBackHostFragment(), 400);
        });
    }


    @Override
    public void initData() {
        mAllFileAdapter = new AllFileAdapter(new ArrayList<>(), lstUrlSelect, new AllFileAdapter.ItemFileClick() {
            @Override
            public void onItemFileClickListener(FileModel fileModel, int position) {
                // In browse mode, a folder tap opens the folder and discards any selection instead
                // of toggling it.
                if (fileModel.isFolder && !allFileViewModel.getIsSelectFile().getValue()) {
                    lstUrlSelect.clear();
                    allFileViewModel.setUrl(fileModel.path);
                    // A folder named "0" is titled with the internal storage string instead of its
                    // name.
                    setTitleToolbar("0".equals(fileModel.fileName) ? getString(R.string.internal_storage) : fileModel.fileName);
                } else if (!fileModel.isParentFolder) {
                    if (!lstUrlSelect.isEmpty()) {
                        // Toggle example: with [a, b] selected, tapping a leaves [b], while
                        // tapping c gives [a, b, c].
                        boolean isContain = false;
                        for (String url : lstUrlSelect) {
                            if (url.equals(fileModel.path)) {
                                isContain = true;
                                break;
                            }
                        }
                        if (isContain) lstUrlSelect.remove(fileModel.path);
                        else lstUrlSelect.add(fileModel.path);
                    } else lstUrlSelect.add(fileModel.path);

                    // Counts exclude the parent entry, e.g. two of five items selected shows
                    // "2/5".
                    mToolbar.setTitle(lstUrlSelect.size() + "/" + mAllFileAdapter.getItemCountNotParent());
                    // Removing the last selected path leaves selection mode on its own.
                    allFileViewModel.setIsSelectFile(!lstUrlSelect.isEmpty());
                    // The select-all icon is checked only when every non-parent item is selected.
                    if (lstUrlSelect.size() == mAllFileAdapter.getItemCountNotParent()) setStageIconSelectAll(true);
                    else setStageIconSelectAll(false);
                    mAllFileAdapter.notifyItemChanged(position);

                }
            }

            @Override
            public void onItemFileLongclickListener(FileModel fileModel, int position) {
                // Long-pressing a real folder in browse mode turns on selection. The click is
                // replayed 300 ms later, after the posted value has landed, so the folder is
                // selected rather than opened.
                if (!allFileViewModel.getIsSelectFile().getValue() && fileModel.isFolder && !fileModel.isParentFolder) {
                    allFileViewModel.getIsSelectFile().postValue(true);
                    new Handler().postDelayed(() -> onItemFileClickListener(fileModel, position), 300);
                }
            }
        });
        rcvFile.setAdapter(mAllFileAdapter);
        allFileViewModel.setUrl(Config.PATH_INTERNAL_STORAGE);
    }

    @Override
    public void initControl() {
        super.initControl();
        menuItemSelect.setOnClickListener(view -> {
            // If fewer than all items are selected, every non-parent path is selected (3 of 5
            // becomes 5 of 5); otherwise the selection is cleared.
            if (lstUrlSelect.size() < mAllFileAdapter.getItemCountNotParent()) {
                lstUrlSelect.clear();
                for (FileModel item : mAllFileAdapter.getLstData()) {
                    if (!item.isParentFolder) lstUrlSelect.add(item.path);
                }
                setStageIconSelectAll(true);

            } else {
                lstUrlSelect.clear();
                setStageIconSelectAll(false);
            }
            mToolbar.setTitle(lstUrlSelect.size() + "/" + mAllFileAdapter.getItemCountNotParent());
            mAllFileAdapter.updateItemView();

        });
    }

    private void setStageIconSelectAll(boolean isSelected) {
        menuItemSelect.setIcon(getResources().getDrawable(isSelected ? R.drawable.ic_dark_menu_radio_checked : R.drawable.ic_dark_menu_radio_uncheck));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_all_folder, menu);
        // The menu label reflects the stored "show file hidden" preference at creation time.
        menu.findItem(R.id.action_show_hide_file)
                .setTitle(getString(PreferencesHelper.getBoolean("show file hidden", false) ? R.string.stop_show_hide_file : R.string.show_hide_file));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_show_hide_file){
            boolean isShow = PreferencesHelper.getBoolean("show file hidden", false);
            // Flips the preference and its label, then reloads the current directory so the
            // listing honours the new setting.
            item.setTitle(getString(isShow ? R.string.show_hide_file : R.string.stop_show_hide_file));
            PreferencesHelper.putBoolean("show file hidden", !isShow);
            allFileViewModel.getListFileWithUrl(allFileViewModel.getUrl().getValue());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_move)
    public void click(View view) {
        if (view.getId() == R.id.btn_move) {
            if (lstUrlSelect.isEmpty()) {
                toast(getString(R.string.error_choose_least_item));
                return;
            }
            ArrayList<String> lstFiles = new ArrayList<>();
            // Each selected path is expanded into file paths by AllFileViewModel.getAllFileWithUrl
            // before moving.
            for (String url : lstUrlSelect)
                lstFiles.addAll(AllFileViewModel.getAllFileWithUrl(url));

            FileManager fileManager = new FileManager(getContext());
            // The default target is the hidden folder plus the current folder's title, or "Files"
            // when there is none.
            String path = Config.PATH_HIDDEN_FOLDER + File.separator +
                    (getFolder() == null ? "Files" : getFolder().getTitle());
            // For exactly one file, the target is picked by case-sensitive name suffix. For
            // example, "song.mp3" goes to Audios, "clip.mp4" to Videos, "a.jpg" to Images, and
            // anything else to Files.
            if (lstFiles.size() == 1) {
                if (lstFiles.get(0).endsWith("mp3") || lstFiles.get(0).endsWith("m4a") || lstFiles.get(0).endsWith("wav"))
                    path = Config.PATH_HIDDEN_FOLDER + File.separator + "Audios";
                else if (lstFiles.get(0).endsWith("mp4") || lstFiles.get(0).endsWith("ts"))
                    path = Config.PATH_HIDDEN_FOLDER + File.separator + "Videos";
                else if (lstFiles.get(0).endsWith("png") || lstFiles.get(0).endsWith("jpg") || lstFiles.get(0).endsWith("svg") || lstFiles.get(0).endsWith("icon"))
                    path = Config.PATH_HIDDEN_FOLDER + File.separator + "Images";
                else path = Config.PATH_HIDDEN_FOLDER + File.separator + "Files";
            }

            ArrayList<File> files = new ArrayList<>();
            // The summed byte size of all files is passed to moveFiles along with the list.
            long lengthFile = 0;
            for (String url : lstFiles) {
                File file = new File(url);
                lengthFile += file.length();
                files.add(file);
            }
            // The work runs on the IO scheduler while updates arrive on the main thread, and the
            // subscription is kept in compositeDisposable.
            compositeDisposable.add(fileManager.moveFiles(lengthFile, files, new File(path)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(moveObserver()));
            dialogProgress.show();
        }
    }

    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {
                // Each emission carries a pair of numbers that is handed straight to the dialog.
                dialogProgress.setCurrentValue(progress.first, progress.second);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only closes the dialog; no message is shown.
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                // Completion goes through the dialog, whose callback from initView returns to the
                // previous screen; the next visit starts out of selection mode.
                allFileViewModel.setIsSelectFile(false);
                dialogProgress.completed(getContext().getResources().getString(R.string.move), getContext().getResources().getString(R.string.move));
            }
        };
    }


    //when user pressed back
    @Override
    public boolean onBackPress() {
        // Returns false when the back press was handled here, either by leaving selection or by
        // moving up a folder, and true otherwise.
        List<FileModel> lst = allFileViewModel.getLstFile().getValue();
        if (allFileViewModel.getIsSelectFile().getValue()) {
            allFileViewModel.setIsSelectFile(false);
            return false;
        } else if (lst != null && lst.size() != 0) {
            // A parent entry, when present, is the first item; if the first item is not one, the
            // listing is at its top level.
            FileModel fileModel = lst.get(0);
            if (fileModel.isParentFolder) {
                allFileViewModel.setUrl(fileModel.path);
                setTitleToolbar("0".equals(fileModel.fileName) ? getString(R.string.internal_storage) : fileModel.fileName);
                return false;
            } else return true;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }
}
