/*
 * Runs the vault's home screen: a grid of cards plus a floating button that opens an arc of
 * shortcut icons, each wired in initView to navigate somewhere, some after a camera or storage
 * permission check through the host activity. A photo capture starts in dispatchTakePictureIntent,
 * which stores the target path in currentPhotoPath; onActivityResult then moves that file, or a
 * captured video, into the hidden Images folder on an RxJava io thread while a DialogProgress
 * reports on the main thread. A VaultViewModel supplies the file list and folder titles, and each
 * folder emission opens MoveFileDialog, whose OK action moves the chosen files the same way. The
 * dialogProgress field is shared by every move and its observer, so it is assigned before each
 * subscription.
 */
package calculator.andromobailapps.vault.hide.ui.main;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.browser.BrowserDetailsFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FileAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.MoveFileDialog;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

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
import java.util.concurrent.Callable;

/**
 * Relies on BaseFragment for the layout, view-model and view init hooks, navigate, getToolbar,
 * getCurrentView and the compositeDisposable that holds every move subscription made here.
 */
public class LauncherFragment extends BaseFragment {

    /**
     * Request codes that onActivityResult compares against to tell a photo result from a video
     * result; the two values must stay distinct.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_VIDEO_CAPTURE = 2;
    /**
     * Supplies the chosen files for the move dialog and receives new data and show state;
     * initViewModel and the photo result check it for null before use.
     */
    private FileAdapter fileAdapter;
    @BindView(R.id.vault_fun)
    CardView vault;
    @BindView(R.id.settings_fun)
    CardView settings;
    @BindView(R.id.browser_fun)
    CardView browser;
    @BindView(R.id.breaks_in_fun)
    CardView breaksIn;
    @BindView(R.id.fab_fun)
    FloatingActionButton fab;
    @BindView(R.id.ln_options)
    LinearLayout lnOptions;
    @BindView(R.id.view_options)
    View viewOptions;
    /**
     * Latest list delivered by the view model, replaced whole on each emission.
     */
    private List<FileVault> files = new ArrayList<>();
    @BindView(R.id.container)
    RelativeLayout main;
    @BindView(R.id.note_fun)
    CardView note;
    @BindView(R.id.center_item)
    ImageView takePic;
    @BindView(R.id.arc_document)
    ImageView document;
    @BindView(R.id.arc_pictures)
    ImageView pics;
    @BindView(R.id.arc_allfiles)
    ImageView allfiles;
    @BindView(R.id.arc_audios)
    ImageView audios;
    @BindView(R.id.arc_videos)
    ImageView videos;
    private VaultViewModel vaultViewModel;
    @BindView(R.id.search)
    CardView search;
    @BindView(R.id.file_manager_fun)
    CardView fileManager;
    @BindView(R.id.recycle_bin_fun)
    CardView recycleBin;
    @BindView(R.id.about_fun)
    CardView about;
    @BindView(R.id.videos_fun)
    CardView videosFun;
    @BindView(R.id.download_fun)
    CardView download;
    @BindView(R.id.camera_fun)
    CardView cameraFun;
    @BindView(R.id.gallery_fun)
    CardView gallery;
    /**
     * Absolute path of the file the camera app writes to; onCreate and onSaveInstanceState carry
     * it across recreation, and it stays null until a capture is prepared.
     */
    private String currentPhotoPath;
    /**
     * Dialog of the move in progress; each move assigns a new one, and moveObserver and
     * hiddenObserver read this field when they fire, so an observer updates whichever dialog was
     * assigned last.
     */
    private DialogProgress dialogProgress;

    /**
     * Builds the observer for a move between vault folders: each pair from moveFiles goes to
     * setCurrentValue as first and second, so a pair of 3 and 10 becomes setCurrentValue(3, 10);
     * an error dismisses the dialog and completion passes the move string as both texts.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> pair) {
                dialogProgress.setCurrentValue(pair.first, pair.second);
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
     * Restores the photo path when the fragment is recreated while the camera app is in front, so
     * onActivityResult can still find the file; on a fresh start it stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the path is lost on recreation.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResource() {
        return R.layout.hom_activiry;
    }

    /**
     * Drops the adapter's current selection so the screen returns to its default state after a
     * move.
     */
    private void actionChangeMenuDefault() {
        fileAdapter.clearDataChosen();
    }

    /**
     * Slides the options panel and fades the dimming view together over 200 ms. When showing, each
     * view is made visible at animation start so the slide-in can be seen; when hiding, it is set
     * to GONE at animation end so the slide-out plays fully before the view disappears.
     */
    private void showHideOptions(boolean isShow) {
        YoYo.with(isShow ? Techniques.SlideInUp : Techniques.SlideOutDown).duration(200).onStart(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (isShow) {
                    lnOptions.setVisibility(View.VISIBLE);
                }
            }
        }).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (!isShow) {
                    lnOptions.setVisibility(View.GONE);
                }
            }
        }).playOn(lnOptions);
        YoYo.with(isShow ? Techniques.FadeIn : Techniques.FadeOut).duration(200).onStart(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (isShow) {
                    viewOptions.setVisibility(View.VISIBLE);
                }
            }
        }).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                if (!isShow) {
                    viewOptions.setVisibility(View.GONE);
                }
            }
        }).playOn(viewOptions);
        // Turns the button by 180 degrees one way on open and the other way on close, then swaps
        // the tints: open gives a white background with a color_FE792D icon, closed gives the
        // reverse.
        Toolbox.rotateView(fab, 0, isShow ? 180 : -180);
        fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(isShow ? R.color.white : R.color.color_FE792D)));
        fab.setSupportImageTintList(ColorStateList.valueOf(getResources().getColor(!isShow ? R.color.white : R.color.color_FE792D)));
    }


    @Override
    public void initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives view
        // recreation but not the fragment.
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // Observers bound to getViewLifecycleOwner stop receiving once the view is destroyed, so
        // stale views are not updated.
        vaultViewModel.getFiles().observe(getViewLifecycleOwner(), fileVaults -> {
            files = fileVaults;
            setCount(fileVaults);
            if (fileAdapter != null) {
                fileAdapter.setData(fileVaults);
            }
        });
        // Every folder emission opens a new move dialog with the titles in the order the view
        // model gave them.
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            List<String> result = new ArrayList<>();
            for (Folder folder : folders) {
                result.add(folder.getTitle());
            }
            showDialogMoveFile(result);
        });
        vaultViewModel.checkLoading().observe(getViewLifecycleOwner(), aBoolean -> {
        });
    }

    /**
     * The dialog is shown first, then its listener is attached, then its folder titles are set.
     */
    private void showDialogMoveFile(List<String> result) {
        MoveFileDialog moveFileDialog = new MoveFileDialog(getContext(), R.style.Theme_Dialog);
        moveFileDialog.show();
        moveFileDialog.setOnClickDialog(new MoveFileDialog.OnClickDialog() {
            @Override
            public void onCancel() {
                moveFileDialog.dismiss();
            }

            @Override
            public void onOK() {
                // On success the file list is reloaded, the button comes back and the adapter
                // leaves selection mode; a failed or cancelled result changes nothing here.
                dialogProgress = new DialogProgress(getContext(), new DialogProgress.OnResultListener() {
                    @Override
                    public void onDismissListener(boolean isSuccess) {
                        if (isSuccess) {
                            vaultViewModel.getAllFiles();
                            fab.setVisibility(View.VISIBLE);
                            fileAdapter.setShow(false);
                        }
                    }
                });
                FileManager fileManager = new FileManager(getContext());
                // The destination is the chosen folder name under PATH_HIDDEN_FOLDER, so choosing
                // Work moves files into the Work child of that root.
                File dest = new File(Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder());
                List<File> files = new ArrayList<>();
                long totalSize = 0;
                // Adds up the byte length of every chosen file for the progress total, so files of
                // 1500 and 500 bytes give 2000.
                for (FileVault fileVault : fileAdapter.getFileChosen()) {
                    File file = new File(fileVault.getPath());
                    files.add(file);
                    totalSize += file.length();
                    // If a moved file is the stored cover of the current folder, the cover entry
                    // is overwritten with an empty string before the move.
                    if (fileVault.getPath().equals(FileManager.readCover(getFolder().getTitle()))) {
                        FileManager.insertCover(getFolder().getTitle(), "");
                    }
                }
                // The move runs on the io scheduler and reports on the main thread, since the
                // observer touches the dialog; adding it to compositeDisposable lets the base
                // class dispose it.
                compositeDisposable.add(fileManager.moveFiles(totalSize, files, dest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver()));
                moveFileDialog.dismiss();
                dialogProgress.show();
                // The selection is cleared after the loop has read getFileChosen and the move has
                // been subscribed; clearing earlier would leave nothing to move.
                actionChangeMenuDefault();
            }
        });
        moveFileDialog.setUpdatas(result);
    }

    private void setCount(List<FileVault> fileVaults) {
        for (int i = 0; i < fileVaults.size(); i++) {
            if (!fileVaults.get(i).isPhoto()) {
                fileVaults.get(i).isVideo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets the container background to transparent each time the fragment becomes visible.
        getCurrentView().setBackgroundColor(getResources().getColor(R.color.tranparent));
    }

    @Override
    public void initView() {
        // The home screen has no toolbar; navigating elsewhere does not restore it from here.
        getToolbar().setVisibility(View.GONE);
        breaksIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_intruder_selfie);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Opens the in-app browser on the Google address, passing a serializable
                // BrowserModel with the title string and the drawable's resource name, not its
                // numeric id.
                bundle.putSerializable(BrowserDetailsFragment.BROWSER_DATA, new BrowserModel("https://www.google.com/", getString(R.string.google), getResources().getResourceName(R.drawable.ic_dark_browser_google)));
                navigate(R.id.nav_browser, bundle);
            }
        });
        browser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.action_allHolderFragment_to_nav_browser);
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_setting);
            }
        });
        vault.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                navigate(R.id.nav_vault);
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // isShown is false when the panel or any ancestor is not visible, so a tap opens a
                // hidden panel and closes a visible one.
                showHideOptions(!lnOptions.isShown());

            }
        });
        viewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the dimmed area outside the panel closes it.
                showHideOptions(false);
            }
        });
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(R.id.nav_note);
            }
        });
        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callable runs dispatchTakePictureIntent once askPermissionCamera is
                // satisfied; any exception, including a failed cast when the host is not a
                // BaseActivity, is printed and the tap does nothing more.
                try {
                    ((BaseActivity) getActivity()).askPermissionCamera(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            dispatchTakePictureIntent();
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        document.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Documents and audios open the same list destination, told apart by the AUDIO
                // flag: false here, true for audios.
                bundle.putBoolean("AUDIO", false);
                navigate(R.id.action_allHolderFragment_to_listFileFragment, bundle);
            }
        });
        videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // GALLERY 1 opens the add-gallery destination for videos and 0 for pictures; the
                // videosFun and gallery cards repeat these two values.
                bundle.putInt("GALLERY", 1);
                navigate(R.id.action_allHolderFragment_to_addGalleryFragment, bundle);
            }
        });
        pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("GALLERY", 0);
                navigate(R.id.action_allHolderFragment_to_addGalleryFragment, bundle);
            }
        });
        allfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The all-files icon and the file manager card lead to the same folder
                // destination, both behind askPermissionStorage.
                try {
                    ((BaseActivity) getActivity()).askPermissionStorage(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            navigate(R.id.action_allHolderFragment_to_nav_all_folder);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        audios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("AUDIO", true);
                navigate(R.id.action_allHolderFragment_to_listFileFragment, bundle);
            }
        });
        videosFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("GALLERY", 1);
                navigate(R.id.action_allHolderFragment_to_addGalleryFragment, bundle);
            }
        });
        fileManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((BaseActivity) getActivity()).askPermissionStorage(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            navigate(R.id.action_allHolderFragment_to_nav_all_folder);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("GALLERY", 0);
                navigate(R.id.action_allHolderFragment_to_addGalleryFragment, bundle);
            }
        });
        recycleBin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(R.id.nav_recycle);
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cameraFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the center camera icon: permission check, then the capture intent.
                try {
                    ((BaseActivity) getActivity()).askPermissionCamera(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            dispatchTakePictureIntent();
                            return null;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigate(R.id.nav_about);
            }
        });
    }

    /**
     * Launches the camera only when some activity resolves ACTION_IMAGE_CAPTURE. If
     * createImageFile throws IOException, photoFile stays null and nothing is started. The file is
     * handed over through FileProvider with the authority package name plus ".provider", which
     * must match the provider registration or getUriForFile throws.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = FileManager.createImageFile(getContext());
                // The path is kept in a field, and in the saved state, because the camera result
                // gives back no file location when EXTRA_OUTPUT is set; onActivityResult reads it
                // back from here.
                currentPhotoPath = photoFile.getAbsolutePath();
            } catch (IOException e) {
            }
            if (photoFile != null) {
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
     * Any result other than RESULT_OK is ignored. Both branches move one file into
     * PATH_HIDDEN_FOLDER followed by the separator and Images, with that file's length as the
     * progress total.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            FileManager fileManager = new FileManager(getContext());
            String pathFolderImg = Config.PATH_HIDDEN_FOLDER + File.separator + "Images";
            File dest = new File(pathFolderImg);
            List<File> files = new ArrayList<>();
            Log.d("TAG", "onActivityResult: " + pathFolderImg);
            if (requestCode == REQUEST_TAKE_PHOTO) {
                // On success this branch reloads files, shows the button and leaves selection
                // mode, with a null check on the adapter that the move dialog does not need.
                dialogProgress = new DialogProgress(getContext(), new DialogProgress.OnResultListener() {
                    @Override
                    public void onDismissListener(boolean isSuccess) {
                        if (isSuccess) {
                            vaultViewModel.getAllFiles();
                            fab.setVisibility(View.VISIBLE);
                            if (fileAdapter != null) {
                                fileAdapter.setShow(false);
                            }
                        }
                    }
                });
                Bitmap bitmapImage = BitmapFactory.decodeFile(currentPhotoPath);
                // Sends the media-scan request for the captured path before the move is
                // subscribed, then moves that same path.
                galleryAddPic();
                File file = new File(currentPhotoPath);
                files.add(file);
                compositeDisposable.add(fileManager.moveFiles(file.length(), files, dest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(hiddenObserver()));
                dialogProgress.show();
            } else if (requestCode == REQUEST_VIDEO_CAPTURE) {
                // For video the success callback only reloads the file list.
                dialogProgress = new DialogProgress(getContext(), new DialogProgress.OnResultListener() {
                    @Override
                    public void onDismissListener(boolean isSuccess) {
                        if (isSuccess) {
                            vaultViewModel.getAllFiles();
                        }
                    }
                });
                try {
                    // The video is located by resolving the returned content Uri through
                    // FileManager.getPath; a null intent, a null Uri or a failed lookup throws, is
                    // printed, and neither the move nor the dialog starts.
                    File file = new File(FileManager.getPath(getActivity(), data.getData()));
                    files.add(file);
                    compositeDisposable.add(fileManager.moveFiles(file.length(), files, dest)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(hiddenObserver()));
                    dialogProgress.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Same observer shape as moveObserver, but completion passes the hide string as both texts.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> hiddenObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.hide), getContext().getResources().getString(R.string.hide));
            }

            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            public void onNext(Pair<Integer, Integer> pair) {
                dialogProgress.setCurrentValue(pair.first, pair.second);
            }
        };
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri built from currentPhotoPath, which
     * must be set first or new File throws a NullPointerException.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(currentPhotoPath));
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }
}
