/*
 * Lists the files in the recycle bin and lets the user open them, restore a selection to where
 * each came from, or delete selected files or all of them permanently. RecycleViewModel supplies
 * the trash list and a loading flag as LiveData. Every change to the files ends by calling
 * getAllFilesTrash again, so the observer replaces the adapter data. The toolbar mToolbar doubles
 * as the selection-mode switch: while it is shown, taps toggle selection instead of opening a
 * file. Restoring runs through FileManager on an IO thread, with progress shown in DialogProgress.
 */
package calculator.andromobailapps.vault.hide.ui.recycle;

import android.os.Handler;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.TrashFileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.ConfirmDeleteDialog;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecycleBinFragment extends BaseFragment {
    private RecycleViewModel mRecycleViewModel;
    private TrashFileAdapter adapter;

    @BindView(R.id.rcv_file)
    RecyclerView rcvFile;
    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;
    @BindView(R.id.loading)
    ProgressBar loading;

    private CheckBox checkBox;
    private DialogProgress dialogProgress;

    /**
     * Latest trash list from the view model. The delete-all option removes exactly these files.
     */
    private List<FileVault> list = new ArrayList<>();
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recycle;
    }

    @Override
    public void initViewModel() {
        mRecycleViewModel = ViewModelProviders.of(this).get(RecycleViewModel.class);
        // Observers are tied to the view lifecycle. This one dereferences adapter, so the list
        // must not arrive before initData creates it; the first load is requested from initData.
        mRecycleViewModel.getFilesTrash().observe(getViewLifecycleOwner(), fileVaultList -> {
            list = fileVaultList;
            adapter.setData(list);
        });
        mRecycleViewModel.checkLoading().observe(getViewLifecycleOwner(),check->{
            // loading is a ButterKnife-bound view that unbind sets to null, so updates arriving
            // after that are ignored.
            if(loading == null) return;
            if(check){
                loading.setVisibility(View.VISIBLE);
            }else {
                loading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setHasOptionsMenu(true);
        setTitleToolbarCenter(getString(R.string.recycle_bin));

        mToolbar.inflateMenu(R.menu.menu_recycle_bin_action_mode);
        // Shows the selection count as selected/total, starting at 0/0 and rewritten by the
        // adapter's onChange callback.
        mToolbar.setTitle("0/0");

        mToolbar.findViewById(R.id.action_revert).setOnClickListener(v -> revert());
        mToolbar.findViewById(R.id.action_delete).setOnClickListener(v -> delete());
        MenuItem menuItem = mToolbar.getMenu().findItem(R.id.menu_checkbox);
        menuItem.setActionView(R.layout.layout_menu_checkbox);
        checkBox = menuItem.getActionView().findViewById(R.id.checkbox);
        // Checking the box selects every file and unchecking it clears the selection.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked){
                adapter.selectAll();
            }else {
                adapter.clearAll();
            }
        });
        // The back arrow leaves selection mode and drops the chosen files.
        mToolbar.setNavigationOnClickListener(v -> {
            setStageToolbarDelete(false);
            adapter.clearDataChosen();
        });

        // On a successful restore, the list is reloaded and selection mode is closed.
        dialogProgress = new DialogProgress(getContext(), (isSuccess) -> {
            if (isSuccess){
                mRecycleViewModel.getAllFilesTrash();
                setStageToolbarDelete(false);
            }
        });
    }

    @Override
    public void initData() {
        adapter = new TrashFileAdapter(getContext(), new TrashFileAdapter.OnCLickFile() {
            @Override
            public void onClick(FileVault fileVault, int position) {
                // A visible action toolbar means selection mode, so the tap toggles this item's
                // selection.
                if(mToolbar.isShown()){
                    adapter.notiPos(fileVault,position);
                    return;
                }
                File file = new File(fileVault.getPath());
                try {
                    ((ActivityMain)getActivity()).setForceLockScreen(true);
                    FileManager.openFile(getContext(),file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClick(FileVault fileVault) {
                setStageToolbarDelete(true);
            }

            @Override
            public void onChange(int select, int total) {
                if(mToolbar.isShown()){
                    mToolbar.setTitle(select+"/"+total);
                    // The select-all box mirrors the count and is checked only when every file is
                    // selected.
                    if(checkBox!=null) checkBox.setChecked(select==total);
                }
            }
        });
        rcvFile.setAdapter(adapter);
        // The first load is posted 400 ms after the adapter is attached.
        new Handler().postDelayed(() -> {
            mRecycleViewModel.getAllFilesTrash();
        },400);
    }

    @Override
    public void onStart() {
        super.onStart();
        showHideToolbarActivity(true);
    }

    private DisposableObserver<? super Pair<Integer, Integer>> revertObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> pair) {
                dialogProgress.setCurrentValue(pair.first, pair.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
                mRecycleViewModel.getAllFilesTrash();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.unhide),getContext().getResources().getString(R.string.unhide));
            }
        };
    }

    /**
     * Switches selection mode. True hides the activity toolbar, shows this fragment's action
     * toolbar and passes the state to setStageDrawerLayout; false reverses all three.
     */
    private void setStageToolbarDelete(boolean value) {
        showHideToolbarActivity(!value);
        mToolbar.setVisibility(value?View.VISIBLE:View.GONE);
        setStageDrawerLayout(value);
    }

    private void delete() {
        // Deletes the chosen files from disk at once, without confirmation, then reloads the list
        // after 400 ms and leaves selection mode.
        for (FileVault v : adapter.getFileChosen()) {
           new File(v.getPath()).delete();
        }
        adapter.clearDataChosen();
        new Handler().postDelayed(() -> {
            mRecycleViewModel.getAllFilesTrash();
        },400);
        setStageToolbarDelete(false);
    }

    private void revert() {
        // Nothing happens when no file is chosen.
        if(adapter.getFileChosen().size()>0){
            FileManager fileManager = new FileManager(getContext());
            List<Pair<File,File>>  files = new ArrayList<>();
            for(int i=0;i<adapter.getFileChosen().size();i++){
                File input = new File(adapter.getFileChosen().get(i).getPath());
                // Each trash file is paired with the path that readOldPathTrash returns for its
                // file name.
                File out = new File(fileManager.readOldPathTrash(input.getName()));
                files.add(new Pair<>(input,out));
            }
            compositeDisposable.add(fileManager.revertFilesFromTrash(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(revertObserver()));
            dialogProgress.show();
            // The selection is cleared right after the restore starts; the pairs list already
            // holds the files.
            adapter.clearDataChosen();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_delete:
                ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog.Builder().setOnClickListener(new ConfirmDeleteDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK() {
                        // A confirmed delete-all removes every file in the last observed list, not
                        // just the chosen ones, and reloads after 400 ms.
                        for (FileVault v : list){
                            new File(v.getPath()).delete();
                        }
                        new Handler().postDelayed(() -> mRecycleViewModel.getAllFilesTrash(),400);

                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity());
                confirmDeleteDialog.show();


                return true;
            case R.id.action_edit:
                // The edit item enters selection mode without choosing anything.
                setStageToolbarDelete(true);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_recyclebin, menu);
    }
}
