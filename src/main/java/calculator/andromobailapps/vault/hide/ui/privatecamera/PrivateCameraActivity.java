/*
 * Opens the system still-image camera and, when it returns, moves every photo added to the media
 * store in the meantime into the hidden "From Camera" folder. Before launching, it records how
 * many images the store holds. Afterwards it reads the store again, sorted by date added, and
 * treats the rows past that count as new captures. The move runs on an IO thread with progress
 * shown in DialogProgress, whose success callback flags the app for refresh and closes the
 * activity. A tips dialog comes first until the never_show preference has been set.
 */
package calculator.andromobailapps.vault.hide.ui.privatecamera;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import calculator.andromobailapps.vault.hide.App;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.TipsDialog;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrivateCameraActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the camera's return.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final String TAG = "PrivateCameraActivity";

    private String currentPhotoPath;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private DialogProgress dialogProgress;
    /**
     * Image count taken just before the camera opens. Rows at or beyond this position are treated
     * as new photos. It is kept in the saved state, so a recreated activity still compares with it.
     */
    private int imageCountBefore = 0;
    @Override
    public int getLayoutResource() {
        return R.layout.activity_private_camera;
    }

    @Override
    public TextView tvTitle() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Once never_show is set, the camera permission is requested and the camera opened
        // directly.
        if(PreferencesHelper.getBoolean("never_show",false)){
            try {
                askPermissionCamera(() -> {
                    dispatchTakePictureIntent();
                    return null;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            showDialogTips();
        }

        dialogProgress = new DialogProgress(this, (isSuccess) -> {
            if (isSuccess) {
                App.getInstance().setNeedRefresh(true);
                toast(getResources().getString(R.string.private_camera_capture_success));
                finish();
            }
        });
    }

    private void showDialogTips() {
        TipsDialog dialog = new TipsDialog(this, R.style.Theme_Dialog);
        dialog.show();
        dialog.setOnClickDialog(new TipsDialog.OnClickDialog() {
            @Override
            public void onCancel() {
                // Cancel stores never_show so later launches skip this dialog. Both buttons then
                // ask for the camera permission and open the camera.
                PreferencesHelper.putBoolean("never_show",true);
                try {
                    askPermissionCamera(() -> {
                        dispatchTakePictureIntent();
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onOK() {
                try {
                    askPermissionCamera(() -> {
                        dispatchPicture();
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            private Void dispatchPicture() throws Exception {
                dispatchTakePictureIntent();
                return null;
            }
        });
    }

    /**
     * Rows are ordered by DATE_ADDED ascending, so images added later come last. The caller must
     * close the returned cursor.
     */
    public Cursor loadCursor(){
        return getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID},
                null, null, MediaStore.Images.Media.DATE_ADDED);
    }

    private void dispatchTakePictureIntent() {
        // Remember how many images exist so new captures can be found afterwards
        Cursor cursor = loadCursor();
        imageCountBefore = cursor.getCount();
        cursor.close();
        startActivityForResult(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), REQUEST_TAKE_PHOTO);
    }

    /**
     * Returns the DATA paths of rows from countBefore to the end, or null if there are none. For
     * example, 10 images before and 12 after give imageCount 2, with paths taken from rows 10 and
     * 11.
     */
    public String[] getImagePaths(Cursor cursor,int countBefore) {
        int imageCount = cursor.getCount()-countBefore;
        if (imageCount <= 0) {
            return null;
        }

        String[] paths = new String[imageCount];
        int dataIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

        for(int i=countBefore; i<cursor.getCount(); i++){
            cursor.moveToPosition(i);
            paths[i-countBefore] = cursor.getString(dataIdx);
        }
        return paths;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_TAKE_PHOTO){
            // Runs 300 ms later on this thread's looper, then re-queries the store and compares it
            // with imageCountBefore, whatever the resultCode.
            new Handler().postDelayed(() -> {
                Cursor cursor = loadCursor();
               String[] paths = getImagePaths(cursor,imageCountBefore);

               if(paths != null){
                   FileManager fileManager = new FileManager(PrivateCameraActivity.this);
                   // mkdir creates only the last folder, so Config.PATH_HIDDEN_FOLDER must already
                   // exist for it to succeed.
                   String to = Config.PATH_HIDDEN_FOLDER + File.separator + "From Camera";
                   File file = new File(to);
                   if(!file.exists()){
                       file.mkdir();
                   }
                   List<File> files = new ArrayList<>();
                   // Total byte count of all new photos, passed to moveFiles together with the
                   // file list.
                   long size = 0;
                   for (String path: paths){
                       File input = new File(path);
                       size +=input.length();
                       files.add(input);
                   }
                   // The subscription is kept in compositeDisposable so onDestroy can dispose it.
                   // Each emitted pair updates the progress dialog on the main thread.
                   compositeDisposable.add(fileManager.moveFiles(size,files,new File(to))
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribeWith(moveObserver()));
                   dialogProgress.show();
               }
               // The cursor is closed whether or not new images were found.
               cursor.close();
            }, 300);
        }
    }

    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> pair) {
                dialogProgress.setCurrentValue(pair.first, pair.second);
            }

            @Override
            public void onError(Throwable e) {
                // A move error just closes the progress dialog without any message.
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getResources().getString(R.string.hide),getResources().getString(R.string.hide));
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("image_count_before", imageCountBefore);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageCountBefore = savedInstanceState.getInt("image_count_before");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // clear disposes a move that is still running when the activity is destroyed.
        compositeDisposable.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }
}
