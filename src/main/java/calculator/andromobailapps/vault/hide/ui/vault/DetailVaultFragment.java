/*
 * Shows the files of one vault folder in a list or grid and handles the file actions on them:
 * adding through the camera or other screens, viewing, sharing, renaming, sorting, moving,
 * unhiding and deleting. VaultViewModel supplies the file list, the folder list and a loading flag
 * as LiveData, which initViewModel observes. The file list is kept in the files field and passed
 * to FileAdapter. A toolbar menu choice switches the adapter into selection mode and records a
 * Config.ActionButton. The bottom action button later runs that recorded action on the adapter's
 * chosen files. Long file operations run as RxJava streams on the io scheduler, report progress
 * pairs to the shared DialogProgress on the main thread, and reload the list once that dialog
 * reports completion.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionInflater;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.CreateFolderDialog;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.MoveFileDialog;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.NewConfirmDeleteDialog;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.SortDialog;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.SortUtil;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.ads.control.AdmobHelp;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for one folder's contents; the folder comes from getFolder() in the base class and is
 * handed to the view model in initData.
 */
public class DetailVaultFragment extends BaseFragment {
    private static final String TAG = "DetailVaultFragment";
    @BindView(R.id.rcv_file)
    RecyclerView rcvFile;
    @BindView(R.id.center_item)
    ImageView centerItem;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.action_button)
    ConstraintLayout buttonAction;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.imv_list)
    ImageView imvList;
    @BindView(R.id.imv_grid)
    ImageView imvGrid;
    @BindView(R.id.tv_sl)
    TextView tvSL;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ln_options)
    LinearLayout lnOptions;
    @BindView(R.id.view_options)
    View viewOptions;

    /**
     * Request code checked in onActivityResult to tell a finished photo capture from a video
     * capture; the two codes must stay distinct.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_VIDEO_CAPTURE = 2;
    private FileAdapter fileAdapter;
    /**
     * Absolute path of the file the camera was told to write into. It is set just before the
     * capture intent starts and read back in onActivityResult and galleryAddPic.
     */
    private String currentPhotoPath;
    private VaultViewModel vaultViewModel;
    /**
     * Last list published by the view model. The photo click handler builds the slideshow path
     * list from it, so it must match what the adapter shows.
     */
    private List<FileVault> files = new ArrayList<>();
    /**
     * Shared progress dialog. Each operation replaces it before subscribing, and the observers
     * read this field when they fire, so it must be assigned before any stream starts.
     */
    private DialogProgress dialogProgress;
    /**
     * Pending bulk action chosen from the toolbar menu. The action button is only made visible by
     * the menu handlers that set this field, so it is set before that button can be clicked.
     */
    private Config.ActionButton actionButton;


    @Override
    public void initViewModel() {
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and attach again when a new view is created.
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // Each new file list replaces the cached list, refreshes the per-type counts, and is
        // pushed to the adapter in that order.
        vaultViewModel.getFiles().observe(getViewLifecycleOwner(), files -> {
            this.files = files;
            setCount(this.files);
            fileAdapter.setData(files);
        });
        // Each folder list that arrives opens the move dialog with the folder titles in the same
        // order. The REMOVE action asks for this list through getAllFolder, so every emission ends
        // in a dialog.
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            List<String> strings = new ArrayList<>();
            for (Folder folder : folders) {
                strings.add(folder.getTitle());
            }
            showDialogMoveFile(strings);
        });
        // The progress bar binding can be null when the view is gone, so the flag is only applied
        // when the bar is present.
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), value -> {
            if (loading != null)
                loading.setVisibility(value ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads a banner ad into the created view once the base setup has run.
        AdmobHelp.getInstance().loadBannerFragment(getActivity(), view);
    }

    /**
     * Builds the adapter and its click callbacks, applies the saved list or grid layout, and
     * attaches the adapter to the RecyclerView.
     */
    public void setUpRCV() {
        fileAdapter = new FileAdapter(getContext(), true, new FileAdapter.OnCLickFile() {
            @Override
            public void onClick(FileVault fileVault, int pos) {
                // While the adapter's show flag is on, a tap toggles the file's chosen state
                // instead of opening it.
                if (fileAdapter.getShow()) {
                    fileAdapter.notiPos(fileVault, pos);
                } else {
                    // A photo opens the slideshow with the paths of all photos in the current
                    // list, in list order, plus the tapped path as the starting item. For example,
                    // a list of photo A, video B and photo C tapped on C passes [A, C] and starts
                    // at C.
                    if (fileVault.isPhoto()) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (FileVault file : files) {
                            if (file.isPhoto()) {
                                paths.add(file.getPath());
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("LIST_IMAGE",paths);
                        bundle.putString("data path start",fileVault.getPath());
                        navigate(R.id.action_nav_default_vault_to_nav_slideshow, bundle);
                    }else {
                        ((ActivityMain) getActivity()).setForceLockScreen(true);
                        try {
                            FileManager.openFile(getContext(), new File(fileVault.getPath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onLongClick() {
                // A long press turns on the adapter's show flag, which changes how later taps
                // behave.
                fileAdapter.setShow(true);
            }

            @Override
            public void onChange(int size, int length) {
                // Only the chosen count is shown; the second value is not used here.
                tvSL.setText(getResources().getString(R.string.item_slected, "" + size));
            }

        });
        // Must run after fileAdapter is created, because changeLayoutManager calls
        // updateLayoutManager on it. A missing preference defaults to the grid layout.
        changeLayoutManager(PreferencesHelper.getInt("grid_vault", FileAdapter.GRID) == FileAdapter.GRID);
        rcvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initControl() {
        super.initControl();
        setOnBackPressListener(this::onBackPress);
    }

    /**
     * Back handling works in layers. An open options panel is closed first. If that is not the
     * case and selection mode is on, it is cleared and the normal toolbar and fab come back. Only
     * when neither applies does the base class handle back.
     */
    @Override
    public boolean onBackPress() {
        if (lnOptions.isShown()) {
            showHideOptions(false);
            return false;
        }
        if (!fileAdapter.getShow())
            return super.onBackPress();
        else {
            fileAdapter.clearDataChosen();
            fileAdapter.setShow(false);
            fab.setVisibility(View.VISIBLE);
            buttonAction.setVisibility(View.GONE);
            setTitleToolbarCenter(getFolder().getTitle());
        }
        return false;
    }

    /**
     * Sorts each file into exactly one bucket: photo first, then video, and everything else counts
     * as a file. For example, two photos, one video and one document give the counts 2, 1, 1.
     */
    private void setCount(List<FileVault> files) {
        int countImage = 0;
        int countVideo = 0;
        int countFile = 0;
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isPhoto()) {
                countImage++;
            } else if (files.get(i).isVideo()) {
                countVideo++;
            } else {
                countFile++;
            }
        }
        // The three counts are passed as strings into the count_file format resource in the order
        // images, videos, files.
        tvCount.setText(getResources().getString(R.string.count_file, ""+countImage,""+countVideo,""+countFile));
    }

    @Override
    public void initView() {
        setUpRCV();
        setHasOptionsMenu(true);
        // Uses the platform move transition for shared elements when this screen is entered.
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.move));
    }

    @Override
    public void initData() {
        // The title is cleared first, so it stays empty when no folder was supplied.
        setTitleToolbarCenter("");
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        if (getFolder() != null) {
            setTitleToolbarCenter(getFolder().getTitle());
            // The view model must know the folder before getAllFiles runs, because the list is
            // loaded for that folder.
            vaultViewModel.setFolder(getFolder());
            // The first load is posted to the main thread's handler and runs 400 ms later.
            new Handler().postDelayed(() -> vaultViewModel.getAllFiles(), 400);
        }
    }


    @OnClick({R.id.center_item, R.id.arc_videos,
            R.id.arc_pictures, R.id.arc_allfiles,
            R.id.arc_audios, R.id.imv_list,
            R.id.imv_grid, R.id.view_options,
            R.id.arc_document, R.id.fab,
            R.id.action_button
    })
    public void onClick(View view) {
        // A fresh bundle is made for each click; only the navigation cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fab:
                // The fab toggles the options panel based on whether the panel is shown right now.
                showHideOptions(!lnOptions.isShown());
                break;
            // Tapping the dimmed backdrop behind the options panel only closes the panel.
            case R.id.view_options:
                showHideOptions(false);
                break;
            case R.id.arc_allfiles:
                try {
                    ((BaseActivity) getActivity()).askPermissionStorage(() -> {
                        navigate(R.id.action_detailVaultFragment_to_all_folder, bundle);
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.center_item:
                try {
                    ((BaseActivity) getActivity()).askPermissionCamera(() -> {
                        dispatchTakePictureIntent();
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.arc_videos:
                // The GALLERY extra selects the media type for the add-gallery screen: 1 here for
                // videos, 0 below for pictures.
                bundle.putInt("GALLERY", 1);
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);
                break;
            case R.id.arc_pictures:
                bundle.putInt("GALLERY", 0);
                navigate(R.id.action_detailVaultFragment_to_addGalleryFragment, bundle);
                break;
            case R.id.arc_audios:
                // AUDIO true opens the file list for audio; the document case below passes false
                // to the same screen.
                bundle.putBoolean("AUDIO",true);
                navigate(R.id.action_detailVaultFragment_to_listFileFragment,bundle);
                break;
            case R.id.arc_document:
                bundle.putBoolean("AUDIO",false);
                navigate(R.id.action_detailVaultFragment_to_listFileFragment,bundle);
                break;
            case R.id.imv_list:
                changeLayoutManager(false);
                break;
            case R.id.imv_grid:
                changeLayoutManager(true);
                break;
            case R.id.action_button:
                // The helper is created for each click and shared by the UNHIDE branch and the
                // delete confirmation.
                FileManager fileManager = new FileManager(getContext());

                switch (actionButton){
                    case SHARE:
                        // Sharing works on one file only; with zero or several files chosen, a
                        // toast asks for a single choice.
                        if(fileAdapter.getFileChosen().size() == 1){
                            try {
                                FileManager.shareFile(getActivity(),
                                        new File(fileAdapter.getFileChosen().get(0).getPath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else{
                            toast(getContext().getResources().getString(R.string.please_chosse_one));
                        }
                        break;
                    case UNHIDE:
                        // When the progress dialog reports completion, the selection is cleared
                        // and the list reloads, so unhidden files drop out of the vault view.
                        dialogProgress = new DialogProgress(getContext(),isComplete ->{
                            if(isComplete){
                                actionChangeMenuDefault();
                                vaultViewModel.getAllFiles();
                            }
                        });
                        // Each chosen file is paired with the original location stored for its
                        // name, read through readOldPath. That pair list drives revertFiles.
                        List<Pair<File,File>> dataMove = new ArrayList<>();
                        for (int i = 0; i < fileAdapter.getFileChosen().size(); i++) {
                            File file = new File(fileAdapter.getFileChosen().get(i).getPath());
                            dataMove.add(new Pair<>(file,new File(fileManager.readOldPath(file.getName()))));

                            // If the file being unhidden is the folder's current cover, the stored
                            // cover is overwritten with an empty string.
                            if(fileAdapter.getFileChosen().get(i).getPath().equals(FileManager.readCover(getFolder().getTitle()))){
                                FileManager.insertCover(getFolder().getTitle(),"");
                            }
                        }

                        // The revert runs on the io scheduler and delivers progress on the main
                        // thread. The subscription is kept in compositeDisposable so it can be
                        // disposed together with the others.
                        compositeDisposable.add(
                                fileManager.revertFiles(dataMove)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeWith(revertObserver()));
                        // The dialog is shown after subscribing. Callbacks are posted to the main
                        // thread, so none can reach the dialog before this click handler returns.
                        dialogProgress.show();
                        break;
                    case REMOVE:
                        // Moving runs in two steps: this only asks for the folder list, and the
                        // folders observer then opens the move dialog.
                        vaultViewModel.getAllFolder();
                        break;

                    case DELETE:
                        showDialogConfirmDialog(fileManager);
                        break;
                }
                break;
        }

    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_detail_vault;
    }

    @Override
    public void onCreateOptionsMenu(final @NonNull Menu menu, final @NonNull MenuInflater inflater) {
        // Recolours the Delete item's title red over its full length with a foreground colour
        // span.
        inflater.inflate(R.menu.menu_detail_vault_more_option, menu);
        MenuItem item = menu.findItem(R.id.action_delete);
        String title = getResources().getString(R.string.delete);
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
        item.setTitle(s);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the activity toolbar is shown and the drawer state flag
        // is set to true.
        showHideToolbarActivity(true);
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the system camera with a file provider URI as EXTRA_OUTPUT, so the full-size image is
     * written to currentPhotoPath. Nothing happens when no app handles the capture intent or the
     * image file cannot be created.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = FileManager.createImageFile(getContext());
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException ex) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The provider authority is the package name plus ".provider", so it must match
                // the provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        getContext().getPackageName() + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                ((ActivityMain) getActivity()).setForceLockScreen(true);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    /**
     * Starts the system video recorder without an output URI. The recorded file's location is read
     * from the result intent's data in onActivityResult.
     */
    private void dispatchCaptureVideoIntent() {
        Intent captureVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (captureVideo.resolveActivity(getContext().getPackageManager()) != null) {
            ((ActivityMain) getActivity()).setForceLockScreen(true);
            startActivityForResult(captureVideo, REQUEST_VIDEO_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every result, including a cancelled one, and toggles the options panel through
        // the fab's click handler.
        fab.performClick();
        if (resultCode == Activity.RESULT_OK) {
            FileManager fileManager = new FileManager(getContext());
            // The target folder is the hidden-folder root joined with the current folder's title.
            // For example, a folder titled Trip resolves to PATH_HIDDEN_FOLDER + separator +
            // "Trip".
            String folderPath = Config.PATH_HIDDEN_FOLDER + File.separator + vaultViewModel.getFolder().getTitle();
            File dest = new File(folderPath);
            List<File> files = new ArrayList<>();
            Log.d("TAG", "onActivityResult: " + folderPath);

            if (requestCode == REQUEST_TAKE_PHOTO) {
                // After a completed photo move, the list reloads and the screen returns to normal
                // mode with the fab visible.
                dialogProgress = new DialogProgress(getContext(), isComplete -> {
                            if (isComplete) {
                                vaultViewModel.getAllFiles();
                                fab.setVisibility(View.VISIBLE);
                                buttonAction.setVisibility(View.GONE);
                                fileAdapter.setShow(false);
                            }

                        }
                );

                BitmapFactory.decodeFile(currentPhotoPath);
                // The captured photo is announced to the media scanner before it is moved into the
                // vault folder.
                galleryAddPic();
                if (vaultViewModel.getFolder() != null) {
                    File file = new File(currentPhotoPath);
                    files.add(file);

                    // The photo's own size is passed as the total byte count for the move's
                    // progress, and the stream reports through hiddenObserver.
                    compositeDisposable.add(fileManager.moveFiles(file.length(), files, dest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(hiddenObserver()));
                    dialogProgress.show();

                }
            } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
                // After a completed video move, only the list reloads; the fab and selection state
                // are left as they are.
                dialogProgress = new DialogProgress(getContext(), isComplete -> {
                            if (isComplete) {
                                vaultViewModel.getAllFiles();
                            }

                        }
                );
                try {
                    // The path comes from resolving the result intent's content URI through
                    // FileManager.getPath. Any exception on this path, including a failed move
                    // setup, is logged and no dialog is shown.
                    File file = new File(FileManager.getPath(getActivity(), data.getData()));
                    if (vaultViewModel.getFolder() != null) {
                        files.add(file);
                        compositeDisposable.add(fileManager.moveFiles(file.length(), files, dest)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(hiddenObserver()));
                        dialogProgress.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The four observer factories share one pattern. Each progress pair goes to the current
     * dialogProgress as current and total. An error dismisses the dialog. Completion calls
     * completed with the action's label, which fires the completion callback given when that
     * dialog was built.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>> () {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first,result.second);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources()
                        .getString(R.string.move),getContext().getResources()
                        .getString(R.string.move));
            }
        };
    }
    /**
     * Delete progress observer; it differs from the others only in the label passed to completed.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> deleteObserver() {
        return new DisposableObserver<Pair<Integer, Integer>> () {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first,result.second);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources()
                        .getString(R.string.delete),getContext().getResources()
                        .getString(R.string.delete));
            }
        };
    }

    /**
     * Observer for files newly added to the vault from the camera or video recorder.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> hiddenObserver() {
        return new DisposableObserver<Pair<Integer, Integer>> () {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first,result.second);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources()
                        .getString(R.string.hide),getContext().getResources()
                        .getString(R.string.hide));
            }
        };
    }

    /**
     * Returns the screen to its normal state after files are deleted: fab shown, action bar
     * hidden, show flag off, list reloaded and chosen files cleared.
     */
    private void deleteSuccess(){
        fab.setVisibility(View.VISIBLE);
        buttonAction.setVisibility(View.GONE);
        fileAdapter.setShow(false);
        vaultViewModel.getAllFiles();
        actionChangeMenuDefault();
    }
    /**
     * Progress observer for unhiding, labelled with the unhide string when it completes.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> revertObserver() {
        return new DisposableObserver<Pair<Integer, Integer>> () {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Pair<Integer, Integer> result) {
                dialogProgress.setCurrentValue(result.first,result.second);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources()
                        .getString(R.string.unhide),getContext().getResources()
                        .getString(R.string.unhide));
            }
        };
    }


    /**
     * Broadcasts a media-scan request for the file URI of currentPhotoPath, so it must be called
     * while that path is set.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(currentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Animates the options panel and its backdrop together over 200 ms. On show, each view becomes
     * visible when its animation starts. On hide, each stays visible until its animation ends, so
     * the slide-out and fade-out can play.
     */
    private void showHideOptions(boolean show) {
        YoYo.with(show ? Techniques.SlideInUp : Techniques.SlideOutDown)
                .duration(200)
                .onStart(animator -> {
                    if (show) {
                        lnOptions.setVisibility(View.VISIBLE);
                    }
                })
                .onEnd(animator -> {
                    if (!show) {
                        lnOptions.setVisibility(View.GONE);
                    }
                }).playOn(lnOptions);
        YoYo.with(show ? Techniques.FadeIn : Techniques.FadeOut)
                .duration(200)
                .onStart(animator -> {
                    if (show) {
                        viewOptions.setVisibility(View.VISIBLE);
                    }
                })
                .onEnd(animator -> {
                    if (!show) {
                        viewOptions.setVisibility(View.GONE);
                    }
                })
                .playOn(viewOptions);
        // The fab turns through 180 degrees: positive when opening and negative when closing. Its
        // tint switches between white with a dark icon and orange with a white icon.
        Toolbox.rotateView(fab, 0, show ? 180 : -180);
        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(show ? R.color.white : R.color.color_FE792D)));
        fab.setColorFilter(getResources().getColor(show ? R.color.color_333333 : R.color.white));
    }

    @Override
    public boolean onOptionsItemSelected(final @NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button does the same as back in selection mode, but it always
                // returns to the folder title and otherwise calls backPress.
                if (fileAdapter.getShow()) {
                    actionChangeMenuDefault();
                    fileAdapter.clearDataChosen();
                    fileAdapter.setShow(false);
                    fab.setVisibility(View.VISIBLE);
                    buttonAction.setVisibility(View.GONE);
                    setTitleToolbarCenter(getFolder().getTitle());
                } else {
                    backPress();
                }
                break;

            // Each of these switches the screen into selection mode with a specific pending action.
            case R.id.action_delete:
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShow(true);
                fab.setVisibility(View.GONE);
                setTitleToolbarCenter(getResources().getString(R.string.delete));
                tvMove.setText(getResources().getString(R.string.delete));
                // The chosen count is shown right away, so the text is correct even before the
                // next selection change.
                tvSL.setText(getResources().getString(R.string.item_slected, "" + fileAdapter.getFileChosen().size()));
                actionButton = Config.ActionButton.DELETE;
                break;

            case R.id.action_move:
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShow(true);
                fab.setVisibility(View.GONE);
                setTitleToolbarCenter(getResources().getString(R.string.move));
                tvMove.setText(getResources().getString(R.string.move));
                tvSL.setText(getResources().getString(R.string.item_slected, "" + fileAdapter.getFileChosen().size()));
                // Move is recorded as REMOVE; the action button handles REMOVE by requesting the
                // folder list.
                actionButton = Config.ActionButton.REMOVE;
                break;
            case R.id.action_unhide:
                buttonAction.setVisibility(View.VISIBLE);
                fileAdapter.setShow(true);
                fab.setVisibility(View.GONE);
                setTitleToolbarCenter(getResources().getString(R.string.unhide));
                tvMove.setText(getResources().getString(R.string.unhide));
                tvSL.setText(getResources().getString(R.string.item_slected, "" + fileAdapter.getFileChosen().size()));
                actionButton = Config.ActionButton.UNHIDE;
                break;
            case R.id.action_share:
                buttonAction.setVisibility(View.VISIBLE);
                fab.setVisibility(View.GONE);
                fileAdapter.setShow(true);
                setTitleToolbarCenter(getResources().getString(R.string.share));
                tvMove.setText(getResources().getString(R.string.share));
                tvSL.setText(getResources().getString(R.string.item_slected, "" + fileAdapter.getFileChosen().size()));
                actionButton = Config.ActionButton.SHARE;
                break;
            case R.id.action_rename:
                // Rename and open work on exactly one chosen file; other counts only show a toast.
                if(fileAdapter.getFileChosen().size() == 1){
                    // removeExt splits the file name into a pair. The first part is the editable
                    // default in the dialog, and the second part is appended back unchanged when
                    // the new name is built.
                    Pair<String,String> pair = FileManager.removeExt(fileAdapter.getFileChosen().get(0).getFileName());
                    showDialogRenameFile(pair);
                }else{
                    toast(getContext().getResources().getString(R.string.please_chosse_one));
                }
                break;

            case R.id.action_open:
                if(fileAdapter.getFileChosen().size() == 1){
                    File file = new File(fileAdapter.getFileChosen().get(0).getPath());
                    try {
                        FileManager.openFile(getContext(),file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    toast(getContext().getResources().getString(R.string.please_chosse_one));
                }
                break;
            case R.id.action_sort:
                // The sort dialog lists the names from SortUtil; the stored "sort" index selects
                // which one is current.
                showDialogSortFile(SortUtil.listSort());
                break;
        }
        // The base class handler always runs after the switch, and its result is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }
    /**
     * The dialog is shown first and then receives its listener and the folder titles. On OK, the
     * chosen files are moved into the selected folder with a byte total for progress.
     */
    private void showDialogMoveFile(List<String> folderNames) {
        MoveFileDialog moveFileDialog = new MoveFileDialog(getContext(), R.style.Theme_Dialog);
        moveFileDialog.show();
        moveFileDialog.setOnClickDialog(new MoveFileDialog.OnClickDialog() {
            @Override
            public void onCancel() {
                moveFileDialog.dismiss();
            }

            @Override
            public void onOK() {
                // When the move completes, the list reloads and the screen leaves selection mode.
                dialogProgress = new DialogProgress(getContext(),isComplete ->{
                    if(isComplete){
                        vaultViewModel.getAllFiles();
                        fab.setVisibility(View.VISIBLE);
                        buttonAction.setVisibility(View.GONE);
                        fileAdapter.setShow(false);
                    }
                });
                FileManager fileManager = new FileManager(getContext());
                // The destination is the chosen folder name under the hidden-folder root.
                File dest = new File(Config.PATH_HIDDEN_FOLDER,moveFileDialog.getFolder());
                List<File> files = new ArrayList<>();
                long length = 0;
                for (FileVault fileVault : fileAdapter.getFileChosen()) {
                    File file = new File(fileVault.getPath());
                    files.add(file);
                    // File sizes are summed for the progress total. For example, files of 1,000
                    // and 3,000 bytes give 4,000.
                    length += file.length();

                    // A file being moved out that is the current folder's cover clears the stored
                    // cover to an empty string.
                    if(fileVault.getPath().equals(FileManager.readCover(getFolder().getTitle()))){
                        FileManager.insertCover(getFolder().getTitle(),"");
                    }
                }

                // The file list was built before actionChangeMenuDefault clears the chosen files
                // below, so the move is not affected by that clear.
                compositeDisposable.add(fileManager.moveFiles(length,files,dest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver()));
                moveFileDialog.dismiss();
                dialogProgress.show();
                actionChangeMenuDefault();
            }
        });

        moveFileDialog.setUpdatas(folderNames);
    }
    private void showDialogSortFile(List<String> sortNames) {
        SortDialog sortDialog = new SortDialog(getContext(), R.style.Theme_Dialog);
        sortDialog.show();
        sortDialog.setOnClickDialog(new SortDialog.OnClickDialog() {
            @Override
            public void onCancel() {
                sortDialog.dismiss();
            }

            @Override
            public void onOK() {
                // The chosen position is saved as the "sort" preference before reloading, because
                // the reload reads that preference.
                PreferencesHelper.putInt("sort", sortDialog.getPos());
                vaultViewModel.getAllFiles();
                sortDialog.dismiss();
                actionChangeMenuDefault();
            }
        });

        // The current choice is found by using the stored "sort" index on the same name list, so
        // the index must fall within that list's range.
        sortDialog.setUpdatas(sortNames, sortNames.get(PreferencesHelper.getInt("sort")));
    }


    /**
     * Asks for confirmation and then deletes the chosen files. Depending on the "recycle bin"
     * preference (on by default), the files are either moved to the trash folder with progress or
     * deleted directly.
     */
    private void showDialogConfirmDialog(FileManager fileManager){
        new NewConfirmDeleteDialog.Builder()
                .setContent(getResources().getString(R.string.text_confirm_delete_new))
                .setOnClickListener(new NewConfirmDeleteDialog.Builder.OnClickDialog() {
                    @Override
                    public void onOK() {
                        // On completion, deleteSuccess resets the screen and reloads the list; the
                        // lines after it set the same view state again.
                        dialogProgress = new DialogProgress(getContext(),isComplete ->{
                            if(isComplete){
                                deleteSuccess();
                                fab.setVisibility(View.VISIBLE);
                                buttonAction.setVisibility(View.GONE);
                                fileAdapter.setShow(false);
                            }
                        });
                        boolean recycleBin = PreferencesHelper.getBoolean("recycle bin", true);
                        if(recycleBin){
                            List<File> files = new ArrayList<>();
                            long length = 0;
                            // Trash mode moves the files into PATH_TRASH_FOLDER, sums their sizes
                            // for the progress total, and clears the folder cover if one of them
                            // is the cover.
                            File dest = new File(Config.PATH_TRASH_FOLDER);
                            for (int i = 0; i < fileAdapter.getFileChosen().size(); i++) {
                                File file = new File(fileAdapter.getFileChosen().get(i).getPath());
                                length += file.length();
                                files.add(file);
                                if(fileAdapter.getFileChosen().get(i).getPath().equals(FileManager.readCover(getFolder().getTitle()))){
                                    FileManager.insertCover(getFolder().getTitle(),"");
                                }
                            }
                            compositeDisposable.add(
                                    fileManager.moveFilesTrash(length,files,dest)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeWith(deleteObserver()));
                            dialogProgress.show();
                        }else {
                            // Without the recycle bin, files are deleted one by one on the main
                            // thread, then deleteSuccess reloads the list once.
                            for (int i = 0; i < fileAdapter.getFileChosen().size(); i++) {
                                if(fileAdapter.getFileChosen().get(i).getPath().equals(FileManager.readCover(getFolder().getTitle()))){
                                    FileManager.insertCover(getFolder().getTitle(),"");
                                }
                                new File(fileAdapter.getFileChosen().get(i).getPath()).delete();
                            }
                            deleteSuccess();

                        }
                        // The selection is cleared only after both branches have read the chosen
                        // files they need, so the trash stream already holds its own file list.
                        fileAdapter.clearDataChosen();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).build(getActivity()).show();
    }

    /**
     * Renames the one chosen file inside its current folder and keeps its extension. An existing
     * target name is refused with a toast and the dialog stays open.
     */
    private void showDialogRenameFile(Pair<String, String> defaultName) {
        CreateFolderDialog createFolderDialog = new CreateFolderDialog.Builder()
                .setTitle(getString(R.string.edit_name))
                .setNameDefault(defaultName.first)
                .setOnClickListener(new CreateFolderDialog.Builder.OnClickDialog() {
                    @Override
                    public void onCancel(CreateFolderDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onOK(CreateFolderDialog dialog, String name) {
                        File file = new File(fileAdapter.getFileChosen().get(0).getPath());
                        // The new file is built from the typed name plus the kept extension. For
                        // example, if the pair is ("photo", ".jpg") and the user types "beach",
                        // the target is beach.jpg in the same directory.
                        File renamed = new File(file.getParentFile(), name+defaultName.second);
                        if (!renamed.exists()) {
                            // The folder cover is stored as the full path, as everywhere else.
                            if(fileAdapter.getFileChosen().get(0).getPath().equals(FileManager.readCover(getFolder().getTitle()))){
                                // The cover is updated before the rename, while the chosen entry
                                // still carries the old path that the comparison needs.
                                FileManager.insertCover(getFolder().getTitle(),renamed.getAbsolutePath());
                            }
                            file.renameTo(renamed);

                            // The old-path record follows the file to "<new name>.txt", so it can
                            // still be unhidden.
                            File oldPathRecord = new File(Config.PATH_OLD_PATH_FOLDER,fileAdapter.getFileChosen().get(0).getFileName()+".txt");
                            // Continuing the example, the record photo.jpg.txt is renamed to
                            // beach.jpg.txt. It is built from the chosen entry's getFileName, so
                            // it must run before the chosen files are cleared just below.
                            oldPathRecord.renameTo(new File(Config.PATH_OLD_PATH_FOLDER,name+defaultName.second+".txt"));
                            actionChangeMenuDefault();
                            dialog.dismiss();
                            // The reload runs 400 ms later on the main thread's handler, as in
                            // initData.
                            new Handler().postDelayed(()->vaultViewModel.getAllFiles(),400);
                        } else {
                            toast(getContext().getResources().getString(R.string.file_exists));
                        }
                    }

                }).build(getActivity());
        createFolderDialog.show();
    }

    /**
     * Returning to the default menu state only clears the adapter's chosen files; callers restore
     * the fab and action bar themselves.
     */
    private void actionChangeMenuDefault() {
        fileAdapter.clearDataChosen();
    }

    /**
     * Saves the choice under "grid_vault", swaps the layout manager (three columns for grid, a
     * vertical list otherwise), and highlights the chosen icon in orange while the other turns
     * white.
     */
    private void changeLayoutManager(Boolean isGrid) {
        if (isGrid) {
            PreferencesHelper.putInt("grid_vault", FileAdapter.GRID);
            rcvFile.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            imvGrid.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvList.setColorFilter(getResources().getColor(R.color.white));
        } else {
            PreferencesHelper.putInt("grid_vault", FileAdapter.LIST);
            imvList.setColorFilter(getResources().getColor(R.color.color_FE792D));
            imvGrid.setColorFilter(getResources().getColor(R.color.white));
            rcvFile.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The adapter receives the value just stored, so its item layout always matches the layout
        // manager set above.
        fileAdapter.updateLayoutManager(PreferencesHelper.getInt("grid_vault"));
    }

}
