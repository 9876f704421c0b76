package calculator.andromobailapps.vault.hide;

import android.Manifest;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class ActivityMainTest extends VaultTestBase {
    @Test
    public void pagerShowsBothPagesAndLauncherCardsNavigate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.about_fun));

        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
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
            assertEquals(activity.getResources().getResourceEntryName(card[0]), card[1], navController.getCurrentDestination().getId());
            navController.popBackStack();
            settle();
        }
    }
}
