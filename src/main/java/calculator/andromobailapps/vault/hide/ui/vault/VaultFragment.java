/*
 * Shows the vault's hidden folders as a grid or a list and lets the user create, rename, move,
 * unhide, set a cover for or delete them. Each folder list that VaultViewModel emits rebuilds
 * FolderAdapter, whose callbacks open EditFolderDialog and the actions behind it. Most file
 * actions end by calling getAllFolder to reload. Unhide and move run as RxJava streams on the io
 * scheduler and report progress to the shared DialogProgress, which reloads the folders when it
 * closes as complete. The first load waits for storage permission, and the grid/list choice is
 * kept under the "is_grid" preference.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FolderAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.CreateFolderDialog;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.EditFolderDialog;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.MoveFileDialog;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import com.ads.control.AdmobHelp;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VaultFragment extends BaseFragment {


    @BindView(R.id.imv_create)
    FloatingActionButton imvCreate;
    @BindView(R.id.back_btn)
    ImageView back;
    @BindView(R.id.rcv_folder)
    RecyclerView rcvFolder;
    @BindView(R.id.imv_grid)
    ImageView imvGrid;
    @BindView(R.id.imv_list)
    ImageView imvList;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * loadFoldersAfterPermission, the dialog callbacks and onResume all use vaultViewModel, so
     * initViewModel must have run before any of them.
     */
    private VaultViewModel vaultViewModel;
    /**
     * Holds the last create or rename dialog. While it is null, the getCheckNewFolder observer
     * ignores results, so a value that arrives before any dialog was opened shows no toast.
     */
    private CreateFolderDialog createFolderDialog;
    private EditFolderDialog editFolderDialog;
    private FolderAdapter adapter;
    /**
     * Copy of the latest observed folder list. onMove reads it to offer every folder title as a
     * move destination, and it is cleared and refilled on each emission.
     */
    private List<Folder> lstTmp = new ArrayList<>();
    /**
     * Created in initView and shared by the unhide and move streams. Its dismiss listener reloads
     * the folders only when the dialog reports completion.
     */
    private DialogProgress dialogProgress;
    @BindView(R.id.container)
    ConstraintLayout constraintLayout;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_vault;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to the fragment. The observers use
        // getViewLifecycleOwner, so they stop when the fragment's view is destroyed.
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), new Observer<List<Folder>>() {
            @Override
            public void onChanged(final List<Folder> lst) {
                Log.d("TAG", "initAdapterData: " + lst);
                lstTmp.clear();
                lstTmp.addAll(lst);
                // A new adapter and a new set of callbacks are built on every emission and replace
                // the previous ones. checkIsGrid later updates whichever adapter is current.
                adapter = new FolderAdapter(getContext(), lst, new FolderAdapter.OnCLickFolder() {
                    @Override
                    public void onClick(Folder folder, View view) {

                        // The tapped folder is handed to setFolder before navigating; onSetCover
                        // uses the same order.
                        setFolder(folder);
                        navigate(R.id.action_nav_vault_to_detailVaultFragment);

                    }

                    @Override
                    public void onClickInfo(Folder folder) {
                        // The info button opens the same edit dialog as a long press.
                        onLongClick(folder);
                    }

                    @Override
                    public void onLongClick(final Folder folder) {
                        // A new EditFolderDialog is built on each press and kept in
                        // editFolderDialog, which each option handler dismisses.
                        editFolderDialog = new EditFolderDialog(getContext(),
                                R.style.Theme_Dialog);
                        editFolderDialog.setOnClickDialog(new EditFolderDialog.OnClickDialog() {
                            @Override
                            public void onRename() {
                                editFolderDialog.dismiss();
                                // The edit dialog is dismissed before the rename dialog opens, so
                                // the two are never on screen together.
                                showDialogRenameFolder(folder.getTitle());
                            }

                            @Override
                            public void onMove() {
                                // Destination choices are the titles from lstTmp, the last list
                                // observed, not a fresh scan of the disk.
                                List<String> tmp = new ArrayList<>();
                                for (Folder item : lstTmp) {
                                    tmp.add(item.getTitle());
                                }
                                showDialogMoveFile(tmp, folder);
                                editFolderDialog.dismiss();
                            }

                            @Override
                            public void onUnhide() {
                                // Builds one Pair per file in the hidden folder: the file itself,
                                // and the path FileManager.readOldPath returns for its name. When
                                // the folder does not exist, src stays empty and revertFiles is
                                // still subscribed with it. For example, a folder with three files
                                // gives three pairs.
                                FileManager mng = new FileManager(getContext());
                                List<Pair<File, File>> src = new ArrayList<>();
                                File folderTmp = new File(Config.PATH_HIDDEN_FOLDER, folder.getTitle());
                                if (folderTmp.exists()) {
                                    for (int i = 0; i < Arrays.asList(folderTmp.listFiles()).size(); i++) {
                                        src.add(new Pair<>(Arrays.asList(folderTmp.listFiles()).get(i), new File(mng.readOldPath(Arrays.asList(folderTmp.listFiles()).get(i).getName()))));
                                        // When the file being unhidden is the folder's stored
                                        // cover, the cover entry is reset to an empty string so it
                                        // no longer names a file that is leaving the folder.
                                        if (Arrays.asList(folderTmp.listFiles()).get(i).getAbsolutePath().equals(FileManager.readCover(folder.getTitle()))) {
                                            FileManager.insertCover(folder.getTitle(), "");
                                        }
                                    }

                                }
                                // Work runs on Schedulers.io, and progress is delivered on the
                                // main thread, where DialogProgress is updated. The subscription
                                // is held in compositeDisposable with the fragment's other
                                // streams.
                                compositeDisposable.add(mng.revertFiles(src).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(revertObserver()));
                                editFolderDialog.dismiss();
                                // The progress dialog is shown after subscribing. When it closes
                                // as complete, refreshFoldersAfterDismiss reloads the folders.
                                dialogProgress.show();
                            }

                            @Override
                            public void onSetCover() {
                                setFolder(folder);
                                navigate(R.id.action_nav_vault_to_setcover);
                                editFolderDialog.dismiss();
                            }

                            @Override
                            public void onDelete() {
                                // Removes the folder, recursively through FileManager.deleteDir
                                // when it is a directory. It also removes the folder's
                                // "<title>.txt" cover record in PATH_COVER_FOLDER, then reloads
                                // the list.
                                File dir = new File(Config.PATH_HIDDEN_FOLDER, folder.getTitle());
                                if (dir.exists()) {
                                    if (dir.isDirectory()) {

                                        FileManager.deleteDir(dir);
                                    } else {
                                        dir.delete();
                                    }
                                    File cover = new File(Config.PATH_COVER_FOLDER, folder.getTitle() + ".txt");
                                    if (cover.exists()) {
                                        cover.delete();
                                    }

                                    editFolderDialog.dismiss();
                                    vaultViewModel.getAllFolder();

                                }
                            }

                            @Override
                            public void onCancel() {
                                editFolderDialog.dismiss();
                            }
                        });
                        // setTitle and showNonEmptyOptions are called after show.
                        // showNonEmptyOptions runs only when getSize() is above zero, so an empty
                        // folder never gets that call.
                        editFolderDialog.show();
                        editFolderDialog.setTitle(folder.getTitle());
                        if (folder.getSize() > 0) {
                            editFolderDialog.showNonEmptyOptions();
                        }
                    }
                });
                // The layout follows the saved grid/list choice.
                rcvFolder.setLayoutManager(PreferencesHelper.getBoolean("is_grid") ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
                // The adapter gets the same preference so its item layout matches the layout
                // manager chosen above.
                adapter.setGrid(PreferencesHelper.getBoolean("is_grid"));
                rcvFolder.setAdapter(adapter);


            }
        });
        // Receives the result of createNewFolder: true reloads the list, and false means the name
        // is taken and shows a toast.
        vaultViewModel.getCheckNewFolder().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCreated) {
                if (createFolderDialog == null) {
                    return;
                }
                if (isCreated) {
                    vaultViewModel.getAllFolder();
                } else {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.folder_name_exists), Toast.LENGTH_SHORT).show();
                }
            }
        });
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // The binding may already be cleared when a loading value arrives, so a null view
                // is skipped.
                if (loading == null) {
                    return;
                }
                if (isLoading) {
                    loading.setVisibility(View.VISIBLE);
                } else {
                    loading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The activity toolbar is hidden here, so this screen's own back button calls backPress
        // instead.
        getToolbar().setVisibility(View.GONE);
        constraintLayout.setBackgroundColor(getResources().getColor(R.color.calcul_light));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPress();
            }
        });
        // Colors the icon of the saved layout with the accent color and the other icon grey.
        if (PreferencesHelper.getBoolean("is_grid")) {
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.color_828282));

        } else {

            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));

            imvGrid.setColorFilter(getResources().getColor(R.color.color_828282));

        }

        // dialogProgress must exist before any unhide or move starts, because both show it and
        // feed it progress.
        dialogProgress = new DialogProgress(getContext(), new DialogProgress.OnResultListener() {
            @Override
            public void onDismissListener(boolean isComplete) {
                refreshFoldersAfterDismiss(isComplete);
            }
        });

        // Folders load only when askPermissionStorage invokes loadFoldersAfterPermission. An
        // exception from the cast or the request is printed and swallowed, so no load is started
        // from here.
        try {
            ((BaseActivity) getActivity()).askPermissionStorage(this::loadFoldersAfterPermission);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs when DialogProgress is dismissed. Only a dismissal reported as complete triggers a
     * reload.
     */
    private void refreshFoldersAfterDismiss(boolean isComplete) {
        if (isComplete) {
            vaultViewModel.getAllFolder();
        }
    }

    /**
     * Passed as the permission callback, hence the Void return of null. The "firt install" flag
     * defaults to true, so on the first run the core folders are created and the flag is cleared
     * before the first getAllFolder; later runs only reload.
     */
    private Void loadFoldersAfterPermission() throws Exception {
        if (PreferencesHelper.getBoolean("firt install", true)) {
            initCoreFolder();
            PreferencesHelper.putBoolean("firt install", false);
        }

        vaultViewModel.getAllFolder();
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads a banner into the fragment's view as soon as the view exists.
        AdmobHelp.getInstance().loadBannerFragment(getActivity(), view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so returning from another screen hides the activity toolbar
        // again and reapplies setStageDrawerLayout(false).
        showHideToolbarActivity(false);
        setStageDrawerLayout(false);
    }

    /**
     * The dialog is shown before its listener and list are set. The title returned by getFolder
     * becomes the target directory under PATH_HIDDEN_FOLDER.
     */
    private void showDialogMoveFile(List<String> lst, Folder folder) {
        MoveFileDialog moveFileDialog = new MoveFileDialog(getContext(),
                R.style.Theme_Dialog);
        moveFileDialog.show();
        moveFileDialog.setOnClickDialog(new MoveFileDialog.OnClickDialog() {
            @Override
            public void onOK() {
                FileManager mng = new FileManager(getContext());
                File directory = new File(Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder());
                List<File> lstFl = new ArrayList<>();
                File folderTmp = new File(Config.PATH_HIDDEN_FOLDER, folder.getTitle());
                // A missing source folder leaves lstFl empty, so moveFiles receives no files.
                if (folderTmp.exists()) {
                    lstFl = Arrays.asList(folderTmp.listFiles());
                }
                // As in unhide, a cover that points at one of the moving files is reset to an
                // empty string.
                for (int i = 0; i < lstFl.size(); i++) {
                    if (lstFl.get(i).getAbsolutePath().equals(FileManager.readCover(folder.getTitle()))) {
                        FileManager.insertCover(folder.getTitle(), "");
                    }
                }
                compositeDisposable.add(mng.moveFiles(folderTmp.length(), lstFl, directory).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(moveObserver()));
                dialogProgress.show();
                moveFileDialog.dismiss();
            }

            @Override
            public void onCancel() {
                moveFileDialog.dismiss();
            }
        });
        moveFileDialog.setUpdatas(lst);
    }

    /**
     * Each onNext Pair goes to setCurrentValue as (first, second). An error only dismisses the
     * dialog, and completion calls completed with the unhide string as both arguments.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> revertObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first, result.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.unhide), getContext().getResources().getString(R.string.unhide));
            }
        };
    }


    /**
     * One handler for the four ids wired by VaultFragment_ViewBinding; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.imv_create, R.id.imv_grid, R.id.imv_list, R.id.imv_sort})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imv_create:
                showDialogNewFolder();
                break;
            case R.id.imv_grid:
                checkIsGrid(true);
                break;
            case R.id.imv_list:
                checkIsGrid(false);
                break;
            case R.id.imv_sort:
                navigate(R.id.action_nav_vault_to_sortFolderFragment);
                break;
        }
    }


    /**
     * Same shape as revertObserver, but completion passes the move string as both arguments.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first, result.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.move), getContext().getResources().getString(R.string.move));

            }
        };
    }

    /**
     * name is the current folder title. It fills the input field and is also the source path for
     * the rename.
     */
    private void showDialogRenameFolder(String name) {
        createFolderDialog = new CreateFolderDialog.Builder()
                .setTitle(getString(R.string.rename))
                .setNameDefault(name)
                .setOnClickListener(new CreateFolderDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK(CreateFolderDialog dialog, String newName) {
                        // Renames the folder, and its "<name>.txt" cover file only when the folder
                        // was renamed; a name that is taken is reported.
                        File src = new File(Config.PATH_HIDDEN_FOLDER, name);
                        if (src.renameTo(new File(Config.PATH_HIDDEN_FOLDER, newName))) {
                            File file = new File(Config.PATH_COVER_FOLDER, name + ".txt");
                            file.renameTo(new File(Config.PATH_COVER_FOLDER, newName + ".txt"));
                        } else {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.folder_name_exists), Toast.LENGTH_SHORT).show();
                        }
                        // The list is reloaded whether or not the rename succeeded.
                        vaultViewModel.getAllFolder();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(CreateFolderDialog dialog) {
                        dialog.dismiss();
                    }
                }).build(getActivity());
        createFolderDialog.show();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the vault menu items to the options menu.
        inflater.inflate(R.menu.menu_main_vault, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // action_like is consumed with no action; all other items go to the base class.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_like) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The App-wide refresh flag lets other screens ask for a reload. It is cleared after one
        // getAllFolder, so the next resume does not reload again.
        if (App.getInstance().isNeedRefresh()) {
            vaultViewModel.getAllFolder();
            App.getInstance().setNeedRefresh(false);
        }
    }

    private void checkIsGrid(Boolean isGrid) {
        // Choosing grid when the preference already says grid returns at once; choosing list
        // always rebuilds the layout manager. Example: with is_grid false, tapping grid sets a
        // two-column GridLayoutManager, recolors the icons, updates the adapter and saves true.
        if (isGrid && PreferencesHelper.getBoolean("is_grid", false)) {
            return;
        }
        if (isGrid) {
            rcvFolder.setLayoutManager(new GridLayoutManager(getContext(), 2));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.white));

        } else {
            rcvFolder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));

            imvGrid.setColorFilter(getResources().getColor(R.color.white));
        }
        // adapter is only set once folders have been observed; a list that arrives later reads
        // the saved choice.
        if (adapter != null) {
            adapter.updateLayoutManager(isGrid);
        }
        // Saved last, so the next adapter built in the folder observer and the next initView read
        // the new choice.
        PreferencesHelper.putBoolean("is_grid", isGrid);
    }

    private void createNewFolder(String name) {
        // The outcome arrives later through getCheckNewFolder, not as a return value.
        vaultViewModel.createNewFolder(name);
    }

    private void showDialogNewFolder() {
        // Assigning createFolderDialog here lets the getCheckNewFolder observer react to the
        // result.
        createFolderDialog = new CreateFolderDialog.Builder()
                .setTitle(getString(R.string.new_folder))
                .setOnClickListener(new CreateFolderDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK(CreateFolderDialog dialog, String name) {
                        createNewFolder(name);
                        dialog.dismiss();


                    }

                    @Override
                    public void onCancel(CreateFolderDialog dialog) {
                        dialog.dismiss();

                    }
                }).build(getActivity());
        createFolderDialog.show();
    }

    /**
     * Creates nine fixed subfolders of PATH_HIDDEN_FOLDER when they are missing: Images, Videos,
     * Files, Audios, Trash, old_path, Cover, old_path_trash and Sort. mkdirs also creates
     * PATH_HIDDEN_FOLDER itself when needed, and its return values are not checked.
     */
    public void initCoreFolder() {
        File image = new File(new File(Config.PATH_HIDDEN_FOLDER), "Images");
        File video = new File(new File(Config.PATH_HIDDEN_FOLDER), "Videos");
        File others = new File(new File(Config.PATH_HIDDEN_FOLDER), "Files");
        File audio = new File(new File(Config.PATH_HIDDEN_FOLDER), "Audios");
        File trash = new File(new File(Config.PATH_HIDDEN_FOLDER), "Trash");
        File oldPath = new File(new File(Config.PATH_HIDDEN_FOLDER), "old_path");
        File coverPath = new File(new File(Config.PATH_HIDDEN_FOLDER), "Cover");
        File oldPathTrash = new File(new File(Config.PATH_HIDDEN_FOLDER), "old_path_trash");
        File sort = new File(new File(Config.PATH_HIDDEN_FOLDER), "Sort");
        if (!image.exists()) {
            image.mkdirs();
        }
        if (!audio.exists()) {
            audio.mkdirs();
        }
        if (!video.exists()) {
            video.mkdirs();
        }
        if (!others.exists()) {
            others.mkdirs();
        }
        if (!trash.exists()) {
            trash.mkdirs();
        }
        if (!oldPath.exists()) {
            oldPath.mkdirs();
        }
        if (!coverPath.exists()) {
            coverPath.mkdirs();
        }
        if (!oldPathTrash.exists()) {
            oldPathTrash.mkdirs();
        }
        if (!sort.exists()) {
            sort.mkdirs();
        }
    }

    @Override
    public boolean onBackPress() {
        return super.onBackPress();
    }
}
