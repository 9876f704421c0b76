/*
 * Shows a list of hidden image paths, passed in the arguments, as a swipeable slideshow and runs
 * per-image actions from the toolbar menu. initData turns the paths into adapter entries, applies
 * the stored transition and interval, and opens on the path named by DATA_PATH_START. The page
 * listener keeps currentIndex in step with the visible slide, and every menu action reads that
 * index. Delete, unhide and move run FileManager streams on the io scheduler, send progress to
 * dialogProgress on the main thread, and drop the slide from the adapter. The toolbar's visibility
 * doubles as the paused state: playing fades it out and goes full screen, and pausing brings it
 * back.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogFileInfor;
import calculator.andromobailapps.vault.hide.dialog.DialogProgress;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.SlideImageAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.dialog.MoveFileDialog;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SlideShowFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Argument key for the path of the image the slideshow opens on; initData compares it with
     * each entry of the "LIST_IMAGE" list.
     */
    public static final String DATA_PATH_START = "data path start";

    @BindView(R.id.imageSlider)
    SliderView mSliderView;

    @BindView(R.id.toolbar_frm)
    Toolbar mToolbar;

    private ArrayList<String> listImage;
    /**
     * Position of the visible slide, kept up to date by the page listener and read by every menu
     * action and by playPauseSlideShow.
     */
    private int currentIndex = 0;
    /**
     * Entries given to the adapter, one per path and each paired with 0, in the same order as
     * listImage.
     */
    private ArrayList<Pair<String, Integer>> listItem = new ArrayList<>();
    /**
     * Progress dialog that the three stream observers write to. Delete and move replace it before
     * starting, so the observers update whichever dialog is current when their callbacks arrive.
     */
    private DialogProgress dialogProgress;
    private SlideImageAdapter mSlideImageAdapter;
    private VaultViewModel vaultViewModel;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_slideshow;
    }

    @Override
    public void initViewModel() {
        vaultViewModel = ViewModelProviders.of(this).get(VaultViewModel.class);
        // Fires when the ViewModel publishes folders, which the move action requests through
        // getAllFolder; each emission opens a new move dialog listing the folder titles.
        vaultViewModel.getFolders().observe(getViewLifecycleOwner(), folders -> {
            ArrayList<String> folderNames = new ArrayList<>();
            for (Folder folder : folders) {
                folderNames.add(folder.getTitle());
            }
            showDialogMoveFile(folderNames);
        });
    }

    @Override
    public void initView() {
        // Created here with an empty completion callback, so the unhide action, which does not
        // create its own dialog, has one to show.
        dialogProgress = new DialogProgress(getContext(), isComplete -> {
        });

        setHasOptionsMenu(true);
        mToolbar.inflateMenu(R.menu.menu_slideshow);
        mToolbar.setNavigationOnClickListener(v -> backPress());
        mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            listImage = getArguments().getStringArrayList("LIST_IMAGE");
            // The default "" matches no path, so currentIndex stays 0. If the path appears more
            // than once, the loop keeps the last match: a start path at positions 1 and 4 opens on
            // the fifth slide.
            String pathStart = getArguments().getString(SlideShowFragment.DATA_PATH_START, "");

            for (int i = 0; i < listImage.size(); i++) {
                if (pathStart.equals(listImage.get(i))) {
                    currentIndex = i;
                }
            }

            for (String s : listImage) {
                listItem.add(new Pair<>(s, 0));
            }

            if (listImage != null) {

                // The stored animation's id is its index in Config.lstAnimSlideShow and in SliderAnimations.
                mSliderView.setSliderTransformAnimation(SliderAnimations.values()[PreferencesHelper.getInt("slide show animation", Config.lstAnimSlideShow[0].getId())]);
                mSliderView.setAutoCycleDirection(0);
                // Seconds between slides during auto play, or 3 when the preference was never set.
                mSliderView.setScrollTimeInSec(PreferencesHelper.getInt("slideshow time", 3));

                // Tapping a slide while the toolbar is hidden, that is while playing, pauses the
                // slideshow.
                mSlideImageAdapter = new SlideImageAdapter(listItem, position -> {
                    if (!mToolbar.isShown())
                        playPauseSlideShow(false);
                });
                // The title is 1-based, so opening on index 2 of 10 shows "3/10".
                setTitleToolbar(currentIndex + 1);
                mSliderView.setSliderAdapter(mSlideImageAdapter);
                mSliderView.setCurrentPagePosition(currentIndex - mSliderView.getCurrentPagePosition());
                mSliderView.setCurrentPageListener(index -> {
                    setTitleToolbar(index + 1);
                    currentIndex = index;
                    // Auto play stops at the last slide: with 5 images it pauses when index 4
                    // comes up, and the toolbar is restored.
                    if (index == listItem.size() - 1 && !mToolbar.isShown()) {
                        playPauseSlideShow(false);
                    }

                    // Read on every page change, so a changed preference applies without reopening
                    // the slideshow. When it is set, the next transition is picked at random from
                    // all SliderAnimations values.
                    final boolean isPlayRandom = PreferencesHelper.getBoolean("slide show random play", false);
                    if (isPlayRandom) {
                        mSliderView.setSliderTransformAnimation(SliderAnimations.values()[new Random().nextInt(SliderAnimations.values().length)]);
                    }
                });
            }
        }
    }

    /**
     * Writes "position/total" into the toolbar. Callers pass currentIndex + 1, and after a slide
     * is removed the total shrinks, so deleting slide 3 of 10 shows "3/9". An empty list shows
     * "0/0" whatever position is passed.
     */
    private void setTitleToolbar(int at) {
        if (listItem.size() > 0) {
            mToolbar.setTitle(at + "/" + listItem.size());
        } else {
            mToolbar.setTitle("0/0");
        }
    }


    @Override
    public void initControl() {
        super.initControl();
        // Routes back presses to onBackPress below.
        setOnBackPressListener(this::onBackPress);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the activity toolbar; this fragment shows its own.
        showHideToolbarActivity(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPress() {
        // While the toolbar is visible (paused), this returns true and does nothing else. While
        // playing, it pauses the slideshow, fading the toolbar back in, and returns false.
        if (this.mToolbar.isShown()) {
            return true;
        }
        playPauseSlideShow(false);
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu action works on the image at currentIndex; once the last image has left the
        // list there is none to act on.
        if (currentIndex >= listItem.size()) {
            return true;
        }
        // A single FileManager is created per click and used by the delete, unhide and open
        // branches.
        FileManager fileManager = new FileManager(getContext());
        switch (item.getItemId()) {
            case R.id.action_set_cover:
                FileManager.insertCover(getFolder().getTitle(), listItem.get(currentIndex).first);
                return true;
            case R.id.action_delete:
                // A fresh dialog for this delete, which deleteObserver fills with progress.
                dialogProgress = new DialogProgress(getContext(), isComplete -> {
                });
                // If the deleted image is the folder cover, the cover is cleared so it no longer
                // points at the removed file.
                if ((listItem.get(currentIndex).first).equals(FileManager.readCover(getFolder().getTitle())))
                    FileManager.insertCover(getFolder().getTitle(), "");
                // With the recycle bin preference on (the default), the file is moved into the
                // trash folder in the background. Otherwise it is removed at once with File.delete
                // and no progress dialog is shown.
                if (PreferencesHelper.getBoolean("recycle bin", true)) {
                    ArrayList<Object> listDataDelete = new ArrayList<>();
                    File trashFolder = new File(Config.PATH_TRASH_FOLDER);
                    listDataDelete.add(new File(listItem.get(currentIndex).first));

                    compositeDisposable.add(fileManager.moveFilesTrash(0, listDataDelete, trashFolder)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(deleteObserver()));
                    dialogProgress.show();
                } else {
                    File file = new File(listItem.get(currentIndex).first);
                    file.delete();
                }
                // The slide is dropped right away without waiting for the trash move to finish,
                // and the title then counts against the shorter list.
                mSlideImageAdapter.deleteItem(currentIndex);
                setTitleToolbar(currentIndex + 1);
                return true;
            case R.id.action_detail:
                DialogFileInfor.getInstance(getContext(), listItem.get(currentIndex).first).show();
                return true;
            case R.id.action_unhide:
                ArrayList<Object> listDataUnhide = new ArrayList<>();
                File fileUnhide = new File(mSlideImageAdapter.getSliderItems().get(currentIndex).first);
                // Pairs the hidden file with the location it came from, looked up by file name
                // through readOldPath, so that revertFiles can move it back.
                listDataUnhide.add(new Pair<File, File>(fileUnhide, new File(fileManager.readOldPath(fileUnhide.getName()))));
                if (mSlideImageAdapter.getSliderItems().get(currentIndex).first.equals(FileManager.readCover(getFolder().getTitle())))
                    FileManager.insertCover(getFolder().getTitle(), "");

                compositeDisposable.add(fileManager.revertFiles(listDataUnhide)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(revertObserver()));
                dialogProgress.show();
                // As with delete, the slide leaves the adapter before the revert completes.
                mSlideImageAdapter.deleteItem(currentIndex);
                setTitleToolbar(currentIndex + 1);
                return true;
            case R.id.action_open_with:
                // Does nothing when the current path is empty.
                if (listItem.size() > currentIndex && !TextUtils.isEmpty(listItem.get(currentIndex).first)) {
                    ((ActivityMain) getActivity()).setForceLockScreen(true);
                    try {
                        FileManager.openFile(getContext(), new File(listItem.get(currentIndex).first));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            case R.id.action_share:
                ((ActivityMain) getActivity()).setForceLockScreen(true);
                FileManager.shareImage(getActivity(), listItem.get(currentIndex).first);
                return true;
            case R.id.action_move:
                // Only requests the folder list. The move dialog opens from the getFolders
                // observer in initViewModel once the folders arrive.
                vaultViewModel.getAllFolder();
                return true;
            case R.id.action_play_slide:
                playPauseSlideShow(true);
                return true;
            case R.id.action_rotate:
                // Rotation is handled by the adapter for the slide at currentIndex.
                mSlideImageAdapter.rotate(currentIndex);
                return true;
        }
        return false;
    }

    /**
     * Shows the folder picker. On OK, the current image is moved in the background into the chosen
     * folder under Config.PATH_HIDDEN_FOLDER, and the cover is cleared first if it is this image.
     */
    private void showDialogMoveFile(List<String> listFileName) {
        final MoveFileDialog moveFileDialog = new MoveFileDialog(getContext(), R.style.Theme_Dialog);
        moveFileDialog.show();
        moveFileDialog.setOnClickDialog(new MoveFileDialog.OnClickDialog() {
            @Override
            public void onCancel() {
                moveFileDialog.dismiss();
            }

            @Override
            public void onOK() {
                dialogProgress = new DialogProgress(getContext(), isComplete -> {
                });
                FileManager fileManager = new FileManager(getContext());
                File path = new File(Config.PATH_HIDDEN_FOLDER, moveFileDialog.getFolder());
                ArrayList<Object> listDataMove = new ArrayList<>();

                if ((listItem.get(currentIndex).first).equals(FileManager.readCover(getFolder().getTitle())))
                    FileManager.insertCover(getFolder().getTitle(), "");

                listDataMove.add(new File(listItem.get(currentIndex).first));
                compositeDisposable.add(fileManager.moveFiles(0, listDataMove, path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(moveObserver()));
                moveFileDialog.dismiss();
                dialogProgress.show();
            }
        });
        // The folder names are passed in after the dialog is shown and its listener is set.
        moveFileDialog.setUpdatas(listFileName);
    }

    /**
     * Progress pairs go to setCurrentValue, and an error only closes the dialog. On completion the
     * dialog is marked done and only then is the slide removed, so unlike delete and unhide, a
     * failed move leaves the slide in place.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> moveObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {
                dialogProgress.setCurrentValue(progress.first, progress.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.move),
                        getContext().getResources().getString(R.string.move));
                // Uses currentIndex as it stands when the move finishes.
                mSlideImageAdapter.deleteItem(currentIndex);
                setTitleToolbar(currentIndex + 1);
            }
        };
    }

    /**
     * Sends trash-move progress to the dialog, closes it on error and marks it completed with the
     * delete label; the slide was already removed in onMenuItemClick.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> deleteObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {
                dialogProgress.setCurrentValue(progress.first, progress.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.delete),
                        getContext().getResources().getString(R.string.delete));

            }
        };
    }

    /**
     * Same progress handling as for delete, but for unhide, with the unhide label on completion.
     */
    private DisposableObserver<? super Pair<Integer, Integer>> revertObserver() {
        return new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {
                dialogProgress.setCurrentValue(progress.first, progress.second);
            }

            @Override
            public void onError(Throwable e) {
                dialogProgress.dismiss();
            }

            @Override
            public void onComplete() {
                dialogProgress.completed(getContext().getResources().getString(R.string.unhide),
                        getContext().getResources().getString(R.string.unhide));


            }
        };
    }


    /**
     * Starts or stops auto cycling from currentIndex and swaps the toolbar with a 300 ms fade.
     * When playing, the toolbar is set GONE after it fades out; when pausing, it is set VISIBLE
     * before it fades in, so isShown reflects the play state for the other checks.
     */
    private void playPauseSlideShow(boolean play) {
        mSliderView.setCurrentPagePosition(currentIndex);
        mSliderView.setAutoCycle(play);

        if (play) {
            mSliderView.startAutoCycle();
        } else {
            mSliderView.stopAutoCycle();
        }

        YoYo.with(play ? Techniques.FadeOut : Techniques.FadeIn)
                .duration(300)
                .onEnd(animator -> {
                    if (play) {
                        mToolbar.setVisibility(View.GONE);
                    }
                })
                .onStart(animator -> {
                    if (!play) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(mToolbar);

        // Full-screen mode switches after 300 ms, matching the length of the fade.
        new Handler().postDelayed(() -> setFullScreenApp(play), 300);
    }
}
