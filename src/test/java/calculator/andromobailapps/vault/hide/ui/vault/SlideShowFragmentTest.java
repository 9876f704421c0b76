/*
 * Robolectric tests of the vault slideshow screen, run on ActivityMain and its navigation graph.
 * The first test hides three photos and a note into the vault folder "Trip" with FileManager, taps
 * one photo in the folder's list, and then uses the slideshow toolbar to play, rotate, set a
 * cover, show details, share, open with, delete, unhide and move. After each step it checks the
 * "position/count" title and the files on disk. The second test sets the transition preferences
 * before each navigation and reads the slider's page transformer by reflection. Timed steps depend
 * on idle, which moves the main looper's clock forward.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.dialog.DialogFileInfor;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SlideShowFragmentTest extends VaultTestBase {
    private ActivityMain activity;

    /**
     * Moves the paused main looper's clock forward by millis and runs every task due in that
     * window, then settles. With idle(0), only tasks that are already due run.
     */
    private void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * The fragment shown now is the nav host's primary navigation child, so the slideshow's
     * arguments can be read from it.
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The slideshow writes "current page/page count" into this title, for example "2/3".
     */
    private String title(Toolbar toolbar) {
        return toolbar.getTitle().toString();
    }

    @Test
    public void tappedPhotoOpensSlideshowThatPlaysToTheLastPhotoAndItsMenuWorks() throws Exception {
        // Storage permissions are granted before the activity is built, so the vault screens can
        // read and write files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Three photos and a note in the camera folder, hidden into the vault folder "Trip".
        File camera = new File(Config.PATH_INTERNAL_STORAGE, "DCIM");
        camera.mkdirs();
        List<File> made = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "note.txt"}) {
            File file = new File(camera, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every file gets JPEG bytes of an 8x8 bitmap, note.txt included. Even so, the
                // slideshow list below holds only three paths.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            made.add(file);
        }
        File trip = new File(Config.PATH_HIDDEN_FOLDER, "Trip");
        // blockingSubscribe waits until all four files are in Trip, before the activity starts and
        // lists them.
        new FileManager(RuntimeEnvironment.getApplication()).moveFiles(0, made, trip).blockingSubscribe();
        // Album is an empty vault folder that serves as the target of the Move step near the end.
        File album = new File(Config.PATH_HIDDEN_FOLDER, "Album");
        album.mkdirs();

        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        Folder folder = new Folder();
        folder.setTitle("Trip");
        // The detail screen shows the folder held by the activity, so the folder must be set
        // before navigating.
        activity.setFolder(folder);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.detailVaultFragment);
        // 500 ms lets the detail fragment load and list the folder's files.
        idle(500);
        // The list layout is used so that each row shows its file name in tv_title.
        activity.findViewById(R.id.imv_list).performClick();
        idle(0);
        RecyclerView files = activity.findViewById(R.id.rcv_file);
        View rowB = null;
        // If no visible row reads "b.jpg", rowB stays null and the click below fails the test with
        // a NullPointerException.
        for (int i = 0; i < files.getChildCount(); i++) {
            if ("b.jpg".equals(((TextView) files.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                rowB = files.getChildAt(i);
            }
        }
        rowB.performClick();
        settle();

        // The slideshow opens on the tapped photo among the folder's three photos.
        assertEquals(R.id.nav_slideshow, nav.getCurrentDestination().getId());
        SliderView slider = activity.findViewById(R.id.imageSlider);
        Toolbar toolbar = activity.findViewById(R.id.toolbar_frm);
        // LIST_IMAGE holds the paths the slideshow got. A count of 3 shows the note was left out.
        ArrayList<String> photos = current().getArguments().getStringArrayList("LIST_IMAGE");
        assertEquals(3, photos.size());
        // The slider opens at the index of the tapped photo, whatever place the file system gave
        // it.
        assertEquals(new File(trip, "b.jpg").getPath(), photos.get(slider.getCurrentPagePosition()));
        // the folder's order of photos hidden in the same second is the file system's
        assertEquals((slider.getCurrentPagePosition() + 1) + "/3", title(toolbar));
        // Starting from page 0 makes the play sequence known: 1/3, then 2/3, then 3/3.
        slider.setCurrentItem(0);
        assertEquals("1/3", title(toolbar));

        // Play turns a page every "slideshow time" (3 s by default) and stops on the last photo.
        toolbar.findViewById(R.id.action_play_slide).performClick();
        // While play runs, the toolbar is hidden within 400 ms.
        idle(400);
        assertFalse(toolbar.isShown());
        // At 400 + 3000 = 3400 ms one interval of 3 s has passed, so the slider is on the second
        // page.
        idle(3000);
        assertEquals("2/3", title(toolbar));
        // At 6400 ms two intervals have passed, so the slider is on the last page.
        idle(3000);
        assertEquals("3/3", title(toolbar));
        // 7000 ms more covers two more intervals. The slider stays on index 2 and the toolbar
        // comes back, which shows play stopped and did not wrap.
        idle(7000);
        assertEquals(2, slider.getCurrentPagePosition());
        assertTrue(toolbar.isShown());
        // The menu actions below work on this page, the third photo.
        String last = photos.get(2);

        toolbar.getMenu().performIdentifierAction(R.id.action_rotate, 0);
        idle(0);
        // Rotate turns the image of the page on screen by 90 degrees. shownPage finds that page by
        // scroll position.
        assertEquals(90f, shownPage(slider).findViewById(R.id.im_item).getRotation(), 0f);
        toolbar.getMenu().performIdentifierAction(R.id.action_set_cover, 0);
        // readCover("Trip") returns the path stored by set cover.
        assertEquals(last, FileManager.readCover("Trip"));
        toolbar.getMenu().performIdentifierAction(R.id.action_detail, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFileInfor);
        assertEquals(new File(last).getName(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_file_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        // Share starts a chooser. The chooser's EXTRA_INTENT is the real ACTION_SEND intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        toolbar.getMenu().performIdentifierAction(R.id.action_open_with, 0);
        // Open with also goes through a chooser, which wraps an ACTION_VIEW intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) view.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Delete sends the photo to the Trash (the recycle bin is on by default) and clears the cover.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // The photo leaves Trip and lands in the trash under the same name. readOldPathTrash gives
        // back its Trip path, and the cover is cleared because it pointed at this photo.
        idle(0);
        assertFalse(new File(last).exists());
        assertTrue(new File(Config.PATH_TRASH_FOLDER, new File(last).getName()).exists());
        assertEquals(last, new FileManager(activity).readOldPathTrash(new File(last).getName()));
        assertEquals("", FileManager.readCover("Trip"));
        // Two photos are left and the slider shows the last of them.
        assertEquals("2/2", title(toolbar));

        // Unhide puts the photo shown now back where it was hidden from.
        String shown = photos.get(slider.getCurrentPagePosition());
        // The unhidden file leaves the vault and is put back in DCIM, where it was hidden from.
        // This leaves one photo.
        toolbar.getMenu().performIdentifierAction(R.id.action_unhide, 0);
        idle(0);
        assertFalse(new File(shown).exists());
        assertTrue(new File(camera, new File(shown).getName()).exists());
        assertEquals("1/1", title(toolbar));

        // Move takes the last photo to the folder picked in the dialog.
        String moved = photos.get(0);
        toolbar.getMenu().performIdentifierAction(R.id.action_move, 0);
        idle(0);
        RecyclerView folders = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_move_file);
        // In the move dialog, the row whose radio button reads "Album" is picked, and tv_ok then
        // confirms the choice.
        for (int i = 0; i < folders.getChildCount(); i++) {
            if ("Album".equals(((TextView) folders.getChildAt(i).findViewById(R.id.rd)).getText().toString())) {
                folders.getChildAt(i).performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle(0);
        // The moved photo is now in Album, and with the folder's last photo gone the title reads
        // "0/0".
        assertTrue(new File(album, new File(moved).getName()).exists());
        assertEquals("0/0", title(toolbar));
        // With no photo left the menu has nothing to act on.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        // Delete on an empty slideshow leaves the title unchanged and throws nothing.
        idle(0);
        assertEquals("0/0", title(toolbar));
    }

    @Test
    public void theStoredTransitionReachesTheSliderAndRandomPlayChangesIt() {
        // These paths are not written to disk in this test. Only the chosen transformer is
        // checked.
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"})
            photos.add(new File(Config.PATH_HIDDEN_FOLDER, "Trip/" + name).getPath());
        Bundle slideshow = new Bundle();
        slideshow.putStringArrayList("LIST_IMAGE", photos);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The preference stores the id of lstAnimSlideShow[stored]. The slider's transformer must
        // be the very object held by SliderAnimations.values()[stored], so the index in
        // lstAnimSlideShow must match the enum's ordinal. popBackStack makes the next navigation
        // create a new fragment, which reads the preference again.
        for (int stored : new int[]{2, 4}) {
            PreferencesHelper.putInt("slide show animation", Config.lstAnimSlideShow[stored].getId());
            nav.navigate(R.id.nav_slideshow, slideshow);
            idle(0);
            assertSame(ReflectionHelpers.getField(SliderAnimations.values()[stored], "transformer"),
                    ReflectionHelpers.getField(activity.findViewById(R.id.imageSlider), "mPageTransformer"));
            nav.popBackStack();
            idle(0);
        }

        // Random play is switched on before navigating, so the new fragment picks it up.
        PreferencesHelper.putBoolean("slide show random play", true);
        nav.navigate(R.id.nav_slideshow, slideshow);
        idle(0);
        SliderView slider = activity.findViewById(R.id.imageSlider);
        Set<Object> used = new HashSet<>();
        // Twenty page changes cycle through pages 1, 2, 0 and so on. More than one transformer
        // seen means random play changes it.
        for (int page = 1; page <= 20; page++) {
            slider.setCurrentItem(page % 3);
            used.add(ReflectionHelpers.getField(slider, "mPageTransformer"));
        }
        assertTrue(used.size() > 1);
    }

    /**
     * Returns the slider child whose left edge equals the scroll offset, which is the page on
     * screen. The slider must already be laid out. If no child lines up, the test fails.
     */
    private View shownPage(SliderView slider) {
        assertTrue(slider.getWidth() > 0);
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) {
                return slider.getChildAt(i);
            }
        }
        throw new AssertionError("no page in view");
    }
}
