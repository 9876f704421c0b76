/*
 * Covers the ways files enter the vault from outside it: the gallery album picker and its list,
 * the audio and document lists, the file browser and camera capture. Tests seed storage with real
 * files and MediaStore rows, drive the screens by taps, then check three things: the originals are
 * gone, copies sit in the expected vault folder, and FileManager gives back the original path.
 * Camera capture is answered by hand. installCamera registers an activity for ACTION_IMAGE_CAPTURE
 * so the request can resolve, and takePhoto writes the requested file and returns RESULT_OK. One
 * test swaps RxJava's io scheduler to hold a move in flight while the screen is left.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileModel;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.AllFileAdapter;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hiding files from outside the vault: the gallery, audio and document lists, the file browser, the camera. */
public class HideFilesTest extends VaultUiTest {

    @Test
    public void galleryPhotosAreMovedIntoTheOpenFolder() throws IOException {
        // Both rows go in the same relative folder, so the gallery shows them as one album in the
        // first row.
        String a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Pictures/Trip/");
        String b = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "Pictures/Trip/");
        // The Images folder is opened first, so the gallery's move targets that folder.
        openFolder("Images");
        click(view(R.id.arc_pictures));
        click(holder(view(R.id.rcv_gallery), 0));
        assertTrue(current() instanceof ListGalleryFragment);

        click(view(R.id.btn_move));
        // Moving with nothing chosen only shows the please_choose_file toast and moves nothing.
        assertEquals(activity.getString(R.string.please_choose_file), ShadowToast.getTextOfLatestToast());
        click(holder(view(R.id.rcv), 0));
        click(holder(view(R.id.rcv), 1));
        click(view(R.id.btn_move));
        // Cancel closes the result dialog, after which the screen goes back to the folder.
        click(dialog().findViewById(R.id.tv_cancel));
        for (String path : new String[]{a, b}) {
            File file = new File(path);
            assertFalse(file.exists());
            assertTrue(vault("Images/" + file.getName()).exists());
            // The original path is looked up by the file name alone.
            assertEquals(path, new FileManager(activity).readOldPath(file.getName()));
        }
        assertTrue(current() instanceof DetailVaultFragment);
    }

    @Test
    public void galleryScreensLeftOrTappedBeforeTheirListsArriveStayWhole() throws IOException {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Pictures/Trip/");
        openFolder("Images");
        // Back before the folder list's 400 ms load.
        view(R.id.arc_pictures).performClick();
        // Idling the paused main looper runs only tasks already due, so the delayed album load is
        // still pending when back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        idle();
        assertTrue(current() instanceof DetailVaultFragment);

        click(view(R.id.arc_pictures));
        // performClick with only a main-looper idle opens the album list before its items have
        // loaded.
        holder(view(R.id.rcv_gallery), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof ListGalleryFragment);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        view(R.id.btn_move).performClick();
        // Ticking the checkbox before the list arrives chooses nothing, so move still shows the
        // please_choose_file toast.
        assertEquals(activity.getString(R.string.please_choose_file), ShadowToast.getTextOfLatestToast());
        idle();

        // Leaving while a move is under way: its end no longer reaches the screen.
        TestScheduler io = new TestScheduler();
        // The TestScheduler holds all io work until triggerActions, so the move starts but cannot
        // finish while the screen is open.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list, so a late result that fails against the
        // closed screen would show up here.
        RxJavaPlugins.setErrorHandler(errors::add);
        click(holder(view(R.id.rcv), 0));
        click(view(R.id.btn_move));
        dialog().cancel();
        activity.onBackPressed();
        idle();
        // The move's io work runs only now, after the dialog was cancelled and back was pressed.
        io.triggerActions();
        idle();
        assertEquals(new ArrayList<>(), errors);
        // No errors were collected, and back left the album picker on screen.
        assertTrue(current() instanceof AddGalleryFragment);
    }

    @Test
    public void galleryHideFromTheLauncherShowsTheFolderTheFilesWentTo() throws IOException {
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Pictures/Trip/");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "Pictures/Trip/");
        // Capture needs an activity that answers ACTION_IMAGE_CAPTURE, or the request could not be
        // started.
        installCamera();
        // Started from the launcher with no folder open, the gallery hides into the Files folder
        // and then shows that folder.
        click(activity.findViewById(R.id.gallery_fun));
        click(holder(view(R.id.rcv_gallery), 0));
        click(holder(view(R.id.rcv), 0));
        click(holder(view(R.id.rcv), 1));
        click(view(R.id.btn_move));
        click(dialog().findViewById(R.id.tv_cancel));
        assertTrue(current() instanceof DetailVaultFragment);
        assertEquals("Files", activity.tvTitle().getText().toString());
        assertEquals(2, ((RecyclerView) view(R.id.rcv_file)).getAdapter().getItemCount());
        click(view(R.id.fab));
        click(view(R.id.center_item));
        // A photo taken from this folder's fab menu lands in Files, so the list grows from two
        // rows to three.
        assertTrue(vault("Files/" + takePhoto()).exists());
        assertEquals(3, ((RecyclerView) view(R.id.rcv_file)).getAdapter().getItemCount());
    }

    @Test
    public void audioAndDocumentsAreHidden() throws IOException {
        String a = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a.mp3", "Music/");
        String b = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "b.mp3", "Music/");
        click(activity.findViewById(R.id.arc_audios));
        // The audio button opens a plain file list rather than an album picker.
        assertTrue(current() instanceof ListFileFragment);
        click(view(R.id.btn_move));
        assertEquals(activity.getString(R.string.please_choose_file), ShadowToast.getTextOfLatestToast());
        click(holder(view(R.id.rcv), 0));
        click(holder(view(R.id.rcv), 1));
        click(view(R.id.btn_move));
        click(dialog().findViewById(R.id.tv_cancel));
        // Audio files go into the Audios vault folder.
        assertTrue(vault("Audios/" + new File(a).getName()).exists() && vault("Audios/" + new File(b).getName()).exists());

        File pdf = file(STORAGE + "/Documents/a.pdf", 10);
        File doc = file(STORAGE + "/Download/b.docx", 10);
        file(STORAGE + "/Download/c.png", 10);
        click(activity.findViewById(R.id.arc_document));
        RecyclerView documents = view(R.id.rcv);
        // The png in Download is not listed, so only the pdf and the docx are counted.
        assertEquals(2, documents.getAdapter().getItemCount());
        click(row(documents, "a.pdf"));
        click(row(documents, "b.docx"));
        click(view(R.id.btn_move));
        // The document move gets no result dialog to cancel; both originals are gone right after
        // tapping move.
        assertFalse(pdf.exists() || doc.exists());
        assertTrue(vault("Files/a.pdf").exists() && vault("Files/b.docx").exists());
    }

    @Test
    public void fileBrowserHidesChosenFilesAndShowsHiddenOnesOnRequest() throws IOException {
        File a = file(STORAGE + "/Download/a.txt", 10);
        File b = file(STORAGE + "/Download/b.txt", 10);
        file(STORAGE + "/Download/.secret.txt", 10);
        click(activity.findViewById(R.id.file_manager_fun));
        assertTrue(current() instanceof AllFileFragment);
        click(row(view(R.id.rcv_all_file), "Download"));
        RecyclerView files = view(R.id.rcv_all_file);
        // The dot-named file is not in this count; showing hidden files raises it by one.
        assertEquals(3, files.getAdapter().getItemCount());
        menu(R.id.action_show_hide_file);
        assertEquals(4, files.getAdapter().getItemCount());

        click(view(R.id.btn_move));
        // This screen has its own empty-choice message, error_choose_least_item.
        assertEquals(activity.getString(R.string.error_choose_least_item), ShadowToast.getTextOfLatestToast());
        click(row(files, "a.txt"));
        click(row(files, "b.txt"));
        // Only the two visible text files are chosen; the dot-named file stays where it is.
        assertEquals("2/3", ((Toolbar) view(R.id.toolbar_frm)).getTitle().toString());
        click(view(R.id.btn_move));
        assertFalse(a.exists() || b.exists());
        assertTrue(vault("Files/a.txt").exists() && vault("Files/b.txt").exists());
        // The browser records the original path just as the gallery does, looked up by file name.
        assertEquals(a.getPath(), new FileManager(activity).readOldPath("a.txt"));
    }

    @Test
    public void fileBrowserClosesItsThumbnailQueries() throws IOException {
        file(STORAGE + "/Download/a.txt", 10);
        // A cursor with no rows that only records whether close was called, so the test can see
        // that the browser releases it.
        BaseCursor thumbnails = new BaseCursor() {
            boolean closed;

            @Override
            public int getCount() {
                return 0;
            }

            @Override
            public void close() {
                closed = true;
            }

            @Override
            public boolean isClosed() {
                return closed;
            }
        };
        // The cursor is answered for any query on the STORAGE URI, the one the browser's thumbnail
        // lookups are expected to use.
        shadowOf(activity.getContentResolver()).setCursor(Uri.parse(STORAGE), thumbnails);
        click(activity.findViewById(R.id.file_manager_fun));
        // Opening the browser must already have closed the cursor.
        assertTrue(thumbnails.isClosed());
    }

    @Test
    public void fileBrowserRowsShowOnlyTheCurrentListing() throws Exception {
        File photo = file(STORAGE + "/DCIM/a.png", 0);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        click(activity.findViewById(R.id.file_manager_fun));
        RecyclerView files = view(R.id.rcv_all_file);
        AllFileAdapter adapter = (AllFileAdapter) files.getAdapter();
        adapter.addAll(Collections.singletonList(new FileModel("a.png", photo.getPath(), false)));
        // Binding row 0 to the photo starts its thumbnail load.
        holder(files, 0);
        // The same row, reused for a folder before the photo has loaded.
        adapter.addAll(Collections.singletonList(new FileModel("DCIM", photo.getParent(), true)));
        ImageView icon = holder(files, 0).findViewById(R.id.im_icon);
        Drawable folder = icon.getDrawable();
        // About a second of waiting and idling gives a late photo load time to finish and reach
        // the reused row.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            idle();
        }
        // The icon must still be the folder drawable, so a load meant for the earlier binding did
        // not overwrite the row.
        assertSame(folder, icon.getDrawable());

        // A null list is accepted and clears the rows, leaving no children.
        adapter.addAll(null);
        idle();
        assertEquals(0, files.getChildCount());
    }

    @Test
    public void afterAHideTheFileBrowserOpensAFolderOnATap() throws IOException {
        file(STORAGE + "/Download/a.txt", 10);
        file(STORAGE + "/Download/b.txt", 10);
        file(STORAGE + "/Music/c.mp3", 10);
        click(activity.findViewById(R.id.file_manager_fun));
        click(row(view(R.id.rcv_all_file), "Download"));
        click(row(view(R.id.rcv_all_file), "a.txt"));
        click(row(view(R.id.rcv_all_file), "b.txt"));
        click(view(R.id.btn_move));
        click(dialog().findViewById(R.id.tv_cancel));
        // After the hide and the cancelled dialog, the browser is no longer the current screen.
        assertFalse(current() instanceof AllFileFragment);

        click(activity.findViewById(R.id.file_manager_fun));
        click(row(view(R.id.rcv_all_file), "Music"));
        // A fresh browser opens the tapped folder without choosing mode, so the choosing toolbar
        // stays gone.
        assertEquals(View.GONE, view(R.id.toolbar_frm).getVisibility());
        row(view(R.id.rcv_all_file), "c.mp3");
    }

    @Test
    public void cameraPhotosGoIntoImagesOrTheOpenFolder() throws Exception {
        installCamera();
        click(activity.findViewById(R.id.camera_fun));
        String first = takePhoto();
        // Started from the launcher, the camera saves into the Images vault folder.
        assertTrue(vault("Images/" + first).exists());

        hide("Trip", file(STORAGE + "/DCIM/old.jpg", 10));
        openFolder("Trip");
        click(view(R.id.fab));
        click(view(R.id.center_item));
        String second = takePhoto();
        assertTrue(vault("Trip/" + second).exists());
        // Taken from an open folder, the photo goes into that folder beside old.jpg, making two
        // files.
        assertEquals(2, vault("Trip").list().length);
    }

    /** A camera app that answers ACTION_IMAGE_CAPTURE. */
    private void installCamera() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit activity intents resolve only to activities whose filter has the default
        // category, so without it the capture intent would match nothing.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** Answers the capture request as a camera app would: writes the photo where it was asked to. */
    private String takePhoto() throws IOException {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the last path segment of the output URI is used as the file name.
        String name = output.getLastPathSegment();
        // The 100-byte photo is written under the app's external Pictures directory with that
        // name, before the result is sent.
        file(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).getPath(), 100);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The result dialog is cancelled so that later steps start from the plain screen.
        click(dialog().findViewById(R.id.tv_cancel));
        return name;
    }

    /** Adds a media row as a gallery or music app would and writes its file; returns the file path. */
    private String media(Uri table, String name, String folder) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        // The relative folder string also serves as the bucket id, so rows given the same folder
        // share a bucket.
        values.put(MediaStore.MediaColumns.BUCKET_ID, folder);
        values.put(MediaStore.MediaColumns.SIZE, 10);
        // The inserted row's URI is turned into a file path, and that file is then written so the
        // row has a real file on disk.
        String path = FileManager.getPath(activity, activity.getContentResolver().insert(table, values));
        file(path, 10);
        return path;
    }
}
