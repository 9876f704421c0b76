/*
 * Robolectric tests of the main screen that rely on VaultTestBase's settle to wait for background
 * work and main-thread posts. The first test checks that the two-page pager opens on its second
 * page. It then clicks each launcher card, checks the navigation destination that card reaches,
 * and pops back before the next card. The second test registers a fake camera and takes a photo
 * through the camera card. It recreates the activity before delivering the result to the new
 * fragment, then checks that the photo was moved into the hidden folder.
 */
package calculator.andromobailapps.vault.hide;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import calculator.andromobailapps.vault.hide.utils.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityMainTest extends VaultTestBase {
    @Test
    public void pagerShowsBothPagesAndLauncherCardsNavigate() {
        // Permissions are granted before setup, so the activity has them from its first lifecycle
        // call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.about_fun));

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Each pair is a card view id and the destination id its click must reach. Several cards
        // share addGalleryFragment or listFileFragment, so those are told apart only by the card
        // that was clicked.
        int[][] cards = {
                {R.id.vault_fun, R.id.nav_vault}, {R.id.settings_fun, R.id.nav_setting},
                {R.id.browser_fun, R.id.nav_bookmark}, {R.id.search, R.id.nav_browser},
                {R.id.note_fun, R.id.nav_note}, {R.id.recycle_bin_fun, R.id.nav_recycle},
                {R.id.about_fun, R.id.nav_about}, {R.id.breaks_in_fun, R.id.nav_intruder_selfie},
                {R.id.gallery_fun, R.id.addGalleryFragment}, {R.id.videos_fun, R.id.addGalleryFragment},
                {R.id.file_manager_fun, R.id.nav_all_folder}, {R.id.arc_pictures, R.id.addGalleryFragment},
                {R.id.arc_audios, R.id.listFileFragment}, {R.id.arc_document, R.id.listFileFragment}};
        for (int[] card : cards) {
            ViewPager currentPager = activity.findViewById(R.id.view_pager);
            currentPager.findViewById(card[0]).performClick();
            settle();
            // The card's resource entry name is the failure message, so a failure names the card
            // that went to the wrong place.
            assertEquals(activity.getResources().getResourceEntryName(card[0]), card[1], navController.getCurrentDestination().getId());
            // Popping back and settling returns to the launcher pages so the next card can be
            // clicked.
            navController.popBackStack();
            settle();
        }
    }

    @Test
    public void photoTakenWhileTheScreenIsRecreatedIsHidden() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        settle();
        // A made-up activity with an IMAGE_CAPTURE filter in the DEFAULT category, so the capture
        // intent resolves to an app.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(controller.get().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(controller.get().getPackageManager()).addIntentFilterForActivity(camera, filter);
        controller.get().findViewById(R.id.camera_fun).performClick();
        // The activity puts an output URI in the capture intent. Its last path segment is used as
        // the photo's file name in the app's Pictures directory.
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(controller.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // Writes a one-byte file at the path where the camera would save its photo, so the result
        // handling has a file to move.
        Files.write(photo.toPath(), new byte[]{1});

        // Recreating destroys and rebuilds the activity and its fragments, so the result has to be
        // handled by objects that did not start the capture.
        controller.recreate();
        settle();
        // The fragment that holds the camera card after recreation. The result is delivered to it
        // directly, with request code 1 and an empty intent, because the file is already at the
        // output path.
        Fragment launcher = FragmentManager.findFragment(controller.get().findViewById(R.id.camera_fun));
        launcher.onActivityResult(1, Activity.RESULT_OK, new Intent());
        settle();
        // The photo must now be in Images under the hidden folder with the same name, and must be
        // gone from its capture path.
        assertTrue(new File(Config.PATH_HIDDEN_FOLDER, "Images/" + photo.getName()).exists());
        assertFalse(photo.exists());
    }
}
