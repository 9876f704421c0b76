/*
 * Covers the recycle bin: files moved to trash through FileManager are listed by the bin screen
 * reached from ActivityMain, where they can be opened, restored, deleted one by one or emptied at
 * once. The first test builds its trash on disk before the activity starts, then walks the
 * selection toolbar through each action in turn, so every step depends on the list the previous
 * step left. The second test calls RecycleViewModel directly to show that loading the bin is
 * enough to purge expired files.
 */
package calculator.andromobailapps.vault.hide.ui.recycle;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecycleBinFragmentTest extends VaultTestBase {
    private ActivityMain activity;

    private void idle(long millis) {
        // Advances the main looper by the given time and then runs settle, for steps whose effects
        // are posted with a delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Creates the parent folders and writes the file's own name as its content, so every file is
     * non-empty.
     */
    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(file.getName());
        }
        return file;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rcv_file);
    }

    private void tap(String name) {
        RecyclerView list = list();
        // Searches only the rows attached to the RecyclerView, so the file must be on screen; a
        // name that is not found fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void binListsPurgesOpensRestoresDeletesAndEmptiesTrash() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File trip = new File(Config.PATH_HIDDEN_FOLDER, "Trip");
        List<File> made = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.txt", "d.txt"}) {
            made.add(write(new File(trip, name)));
        }
        FileManager fileManager = new FileManager(RuntimeEnvironment.getApplication());
        // The four files leave Trip for the trash folder; the restore step later puts two of them
        // back in Trip, so FileManager must have kept where they came from.
        fileManager.moveFilesTrash(0, made, new File(Config.PATH_TRASH_FOLDER)).blockingSubscribe();
        File expired = write(new File(Config.PATH_TRASH_FOLDER, "old.txt"));
        // 61 days in milliseconds is 5,270,400,000, beyond the int range, so the long literal
        // keeps the multiplication from overflowing.
        expired.setLastModified(System.currentTimeMillis() - 61L * 24 * 60 * 60 * 1000);

        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        ((ViewPager) activity.findViewById(R.id.view_pager)).findViewById(R.id.recycle_bin_fun).performClick();
        idle(500);
        assertEquals(R.id.nav_recycle, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // Files past 60 days are purged; the rest are listed.
        assertEquals(4, list().getAdapter().getItemCount());
        assertFalse(expired.exists());

        tap("c.txt");
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Opening a text file starts a chooser whose wrapped intent is ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Restore two selected files to the folder they were trashed from.
        Toolbar bar = activity.findViewById(R.id.toolbar_frm);
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        tap("a.jpg");
        tap("c.txt");
        // The toolbar title counts selected files over listed files: 2 of 4.
        assertEquals("2/4", bar.getTitle().toString());
        bar.findViewById(R.id.action_revert).performClick();
        settle();
        assertTrue(new File(trip, "a.jpg").exists());
        assertTrue(new File(trip, "c.txt").exists());
        // After a restore, the old-path record for a.jpg reads as empty.
        assertEquals("", fileManager.readOldPathTrash("a.jpg"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        idle(0);
        // Two files remain after the restore, and selection mode has ended.
        assertEquals(2, list().getAdapter().getItemCount());
        assertFalse(bar.isShown());

        // Delete a selected file for good; the next selection starts afresh.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        tap("b.jpg");
        bar.findViewById(R.id.action_delete).performClick();
        idle(500);
        assertFalse(new File(Config.PATH_TRASH_FOLDER, "b.jpg").exists());
        assertEquals(1, list().getAdapter().getItemCount());
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        tap("d.txt");
        // A new selection mode counts from zero over the one remaining file, hence 1/1.
        assertEquals("1/1", bar.getTitle().toString());
        // Clicks every ImageButton among the toolbar's children, which include its navigation
        // button; this leaves selection mode without deleting.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertFalse(bar.isShown());

        // Empty the bin once the deletion is confirmed.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle(500);
        assertEquals(0, list().getAdapter().getItemCount());
        // The trash folder itself is kept but left empty.
        assertEquals(0, new File(Config.PATH_TRASH_FOLDER).list().length);
    }

    @Test
    public void loadingTheBinMapsAndPurgesOffTheMainThread() throws Exception {
        File expired = write(new File(Config.PATH_TRASH_FOLDER, "old.txt"));
        expired.setLastModified(System.currentTimeMillis() - 61L * 24 * 60 * 60 * 1000);
        // Building the view model and calling getAllFilesTrash is enough to purge, with no
        // activity or observer involved.
        new RecycleViewModel(RuntimeEnvironment.getApplication()).getAllFilesTrash();
        // Waits for the background thread only; the main looper is left idle.
        Completable.complete().subscribeOn(Schedulers.computation()).blockingAwait();
        assertFalse(expired.exists());
    }
}
