/*
 * Shows the images or videos of one gallery bucket in a selectable list and moves the chosen files
 * into a hidden vault folder. initData posts loadBucket after 200 ms; it reads the "ID" and
 * "GALLERY" arguments and asks VaultViewModel for that bucket, and the observers set up in
 * initViewModel build a new ItemGalleryAdapter whenever a list arrives. The toolbar checkbox and
 * the adapter's onChange callback keep the select-all state in step. The move button runs the file
 * moves on an io thread while DialogProgress shows progress, and the screen navigates to the vault
 * detail screen when the dialog's listener reports true.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.ItemGalleryAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ListGalleryFragment extends BaseFragment {
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private VaultViewModel vaultViewModel;
    private ItemGalleryAdapter adapter;
    private DialogProgress dialogProgress;
    private CheckBox checkBox;
    /**
     * Created once in the constructor and collects the move subscriptions started from
     * onClickMove; cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Posts the delayed bucket load; what is still pending is dropped with the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ListGalleryFragment() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        // The dialog passes a boolean to this callback, and only a true value navigates on to the
        // detail vault screen.
        dialogProgress = new DialogProgress(getContext(), isComplete -> {
            if (isComplete)
                navigate(R.id.action_listGalleryFragment_to_detailVaultFragment);
        });

    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_list_gallery;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        vaultViewModel.getImagesGallery().observe(getViewLifecycleOwner(),
                (value) -> {
                    // The adapter field is replaced on each emission, so selection state from a
                    // previous list is lost; the trailing IMAGE puts the adapter in image mode.
                    adapter = new ItemGalleryAdapter(getContext(), value, new ItemGalleryAdapter.OnAction() {
                        @Override
                        public void onLongClick(Folder folder) {

                        }

                        @Override
                        public void onClick(Folder folder, View view) {

                        }

                        @Override
                        public void onChange(int select, int all) {
                            // checkBox is only assigned in onCreateOptionsMenu, so a list can
                            // arrive before the menu exists and this guard skips the update. For
                            // example, 3 of 3 selected ticks the box and 2 of 3 unticks it.
                            if (checkBox != null) {
                                checkBox.setChecked((select == all));
                            }
                        }
                    }, ItemGalleryAdapter.IMAGE);
                    rcv.setAdapter(adapter);
                });
        vaultViewModel.getVideosGallery().observe(getViewLifecycleOwner(),
                (value) -> {
                    // Same wiring as the image observer, but the trailing VIDEO puts the adapter in
                    // video mode.
                    adapter = new ItemGalleryAdapter(getContext(), value, new ItemGalleryAdapter.OnAction() {
                        @Override
                        public void onLongClick(Folder folder) {

                        }

                        @Override
                        public void onClick(Folder folder, View view) {

                        }

                        @Override
                        public void onChange(int select, int all) {
                            if (checkBox != null) {
                                checkBox.setChecked((select == all));
                            }
                        }
                    }, ItemGalleryAdapter.VIDEO);
                    rcv.setAdapter(adapter);
                });
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), (isLoading) -> {
            // The bound ProgressBar is cleared on unbind, so a late loading event must not touch
            // it.
            if (loading == null) return;
            if (isLoading) {
                loading.setVisibility(View.VISIBLE);
            } else {
                loading.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_move)
    public void onClickMove() {
        // With no file chosen, or no list loaded yet, a toast asks the user to pick one and nothing is moved.
        if (adapter == null || adapter.getFileChosen().isEmpty()) {
            Toast.makeText(getContext(), getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
        } else {
            FileManager fileManager = new FileManager(getContext());
            // The destination is the hidden root plus the folder title, or "Files" when no folder
            // is set. For example, a folder titled "Trip" gives PATH_HIDDEN_FOLDER + separator +
            // "Trip". The folder screen that follows shows that folder.
            if (getFolder() == null) {
                Folder files = new Folder();
                files.setTitle("Files");
                setFolder(files);
            }
            String pathRoot = Config.PATH_HIDDEN_FOLDER + File.separator + getFolder().getTitle();

            // The total byte count is summed up front and passed to moveFiles. For example, files
            // of 2 MB and 3 MB give 5 MB, against which progress is reported.
            long byteMove = 0;
            List<File> list = new ArrayList<>();
            for (int i = 0; i < adapter.getFileChosen().size(); i++) {
                File move = new File(adapter.getFileChosen().get(i).getPath());
                byteMove += move.length();
                list.add(move);
            }

            // The moves run on the io scheduler and their results are delivered on the main
            // thread, because the observer updates the dialog.
            compositeDisposable.add(
                    fileManager.moveFiles(byteMove, list, new File(pathRoot)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(moveObserver())
            );
            // The dialog is shown right after subscribing, and progress events then fill it in.
            dialogProgress.show();
        }

    }

    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> size) {
                // Each emitted pair is handed to the dialog unchanged as its current and total
                // values.
                dialogProgress.setCurrentValue(size.first, size.second);
            }

            @Override
            public void onError(Throwable e) {
                // An error only closes the dialog and gives the user no message.
                dialogProgress.dismiss();

            }

            @Override
            public void onComplete() {
                // The hide string is passed as both arguments to the dialog's completed state.
                dialogProgress.completed(getContext().getResources().getString(R.string.hide), getContext().getResources().getString(R.string.hide));
            }
        };
    }


    @Override
    public void initData() {
        // loadBucket runs on the UI thread after a 200 ms delay, unless the view is destroyed
        // first.
        handler.postDelayed(this::loadBucket, 200);
    }

    private void loadBucket() {
        if (getArguments() != null) {
            String bucketId = getArguments().getString("ID");
            // A GALLERY value of 0, or a missing key, since Bundle.getInt then returns 0, loads
            // images; any other value loads videos.
            if (getArguments().getInt("GALLERY") == 0) {
                setTitleToolbarCenter(getResources().getString(R.string.images));
                vaultViewModel.getImagesBucket(bucketId);

            } else {
                setTitleToolbarCenter(getResources().getString(R.string.videos));
                vaultViewModel.getVideosBucket(bucketId);

            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
        showHideToolbarActivity(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A move still running no longer reports to this screen or its dialog.
        compositeDisposable.clear();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chosse_gallery, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_checkbox);
        // The menu item's action view is swapped for the checkbox layout, and the checkbox inside
        // it is kept for the onChange callbacks.
        menuItem.setActionView(R.layout.layout_menu_checkbox);
        View view = menuItem.getActionView();
        checkBox = view.findViewById(R.id.checkbox);
        // Ticking selects every item in the current adapter, and unticking clears the selection;
        // before a list has arrived there is nothing to change.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (adapter == null) {
                return;
            }
            if (isChecked) {
                adapter.selectAll();
            } else {
                adapter.clearAll();
            }
        });
    }
}
