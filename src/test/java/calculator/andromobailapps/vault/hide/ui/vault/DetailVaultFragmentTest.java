/*
 * Drives the open-folder screen through the shared UI test base: each test hides real files into a
 * vault folder, opens it, and works its menu, dialogs and rows. It then checks the files on disk,
 * the stored preferences and what the views show. Actions on files follow one order: pick the
 * action from the menu, tap rows to choose files, tap the action button, then answer any dialog.
 * Sorting goes through the sort dialog by tapping a named row and then OK. Shared or opened files
 * are read back from the chooser intent the activity started last.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.SortUtil;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An open folder: its files in grid or list and sorted, and the actions on the chosen files. */
public class DetailVaultFragmentTest extends VaultUiTest {

    @Test
    public void filesShowInGridOrListInTheChosenOrder() throws IOException {
        // The sizes differ so that size order and name order disagree: by name descending b.txt
        // leads, by size descending the 900-byte a.txt leads.
        hide("Trip", file(STORAGE + "/Download/a.txt", 900), file(STORAGE + "/Download/b.txt", 10));
        openFolder("Trip");
        RecyclerView files = view(R.id.rcv_file);
        // The grid is the starting layout, with three columns. The expected count text is built
        // from the same string resource with 0, 0 and 2, so the two text files land in its third
        // slot.
        assertEquals(3, ((GridLayoutManager) files.getLayoutManager()).getSpanCount());
        assertEquals(activity.getString(R.string.count_file, "0", "0", "2"), ((TextView) view(R.id.tv_count)).getText().toString());

        click(view(R.id.imv_list));
        // Switching to the list is stored as 1 under the grid_vault preference as well as changing
        // the layout manager.
        assertEquals(1, PreferencesHelper.getInt("grid_vault"));
        assertFalse(files.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(files.getLayoutManager() instanceof LinearLayoutManager);

        sortBy(SortUtil.NAME_DESC_NAME);
        // Dialog rows are matched by the display name (NAME_DESC_NAME), while the preference holds
        // the order's code (NAME_DESC).
        assertEquals(SortUtil.NAME_DESC, PreferencesHelper.getInt("sort"));
        assertEquals("b.txt", title(files, 0));
        sortBy(SortUtil.SIZE_DESC_NAME);
        // Size descending puts the 900-byte a.txt before the 10-byte b.txt, the reverse of the
        // name order just checked.
        assertEquals("a.txt", title(files, 0));
        assertEquals("b.txt", title(files, 1));
        // OK with the order already chosen keeps it.
        menu(R.id.action_sort);
        click(dialog().findViewById(R.id.tv_ok));
        // The preference still holds SIZE_DESC, so confirming without tapping a row does not reset
        // the order.
        assertEquals(SortUtil.SIZE_DESC, PreferencesHelper.getInt("sort"));
    }

    @Test
    public void aVideoShowsItsDurationInARowThatShowedAPhoto() throws IOException {
        hide("Trip", file(STORAGE + "/DCIM/a.jpg", 10), file(STORAGE + "/DCIM/b.mp4", 10));
        // The 65000 ms duration is keyed on the hidden copy's file URI, so the retriever finds it
        // only when asked about the vault file, not the original.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, Uri.fromFile(vault("Trip/b.mp4"))),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        openFolder("Trip");
        // Name ascending puts a.jpg in row 0, then name descending puts b.mp4 there, so a row that
        // was bound to the photo is rebound to the video.
        sortBy(SortUtil.NAME_ASC_NAME);
        sortBy(SortUtil.NAME_DESC_NAME);
        TextView duration = holder(view(R.id.rcv_file), 0).findViewById(R.id.tv_duration);
        assertEquals(View.VISIBLE, duration.getVisibility());
        // 65000 ms is 65 s, that is 1 minute and 5 seconds, shown as 01:05.
        assertEquals("01:05", duration.getText().toString());
    }

    @Test
    public void chosenFilesAreSharedOpenedUnhiddenAndMoved() throws IOException {
        File a = file(STORAGE + "/Download/a.txt", 10);
        hide("Trip", a, file(STORAGE + "/Download/b.txt", 10), file(STORAGE + "/Download/c.txt", 10));
        openFolder("Trip");
        RecyclerView files = view(R.id.rcv_file);

        menu(R.id.action_share);
        // With share picked but no row chosen, the action button only shows the please_chosse_one
        // toast.
        click(view(R.id.action_button));
        assertEquals(activity.getString(R.string.please_chosse_one), ShadowToast.getTextOfLatestToast());
        click(row(files, "a.txt"));
        click(view(R.id.action_button));
        assertEquals(Intent.ACTION_SEND, chosen().getAction());
        // Open is run without choosing again, so a.txt stays chosen after share; open also goes
        // through a chooser, wrapping an ACTION_VIEW intent.
        menu(R.id.action_open);
        assertEquals(Intent.ACTION_VIEW, chosen().getAction());

        menu(R.id.action_unhide);
        // Unhide acts on the a.txt still chosen: the file is back at its original path and gone
        // from the folder.
        click(view(R.id.action_button));
        assertTrue(a.exists());
        assertFalse(vault("Trip/a.txt").exists());
        click(dialog().findViewById(R.id.tv_cancel));

        menu(R.id.action_move);
        click(row(files, "b.txt"));
        click(row(files, "c.txt"));
        click(view(R.id.action_button));
        // The move dialog lists vault folders by name; picking Files and confirming moves both
        // chosen files there.
        click(row(dialog().findViewById(R.id.rcv_move_file), "Files"));
        click(dialog().findViewById(R.id.tv_ok));
        assertTrue(vault("Files/b.txt").exists() && vault("Files/c.txt").exists());
        // a.txt was unhidden and b.txt and c.txt were moved, so the folder is left empty.
        assertEquals(0, vault("Trip").list().length);
    }

    @Test
    public void deleteSendsAllChosenFilesToTrashOrRemovesThemAll() throws IOException {
        hide("Trip", file(STORAGE + "/Download/a.txt", 10), file(STORAGE + "/Download/b.txt", 10),
                file(STORAGE + "/Download/c.txt", 10), file(STORAGE + "/Download/d.txt", 10));
        openFolder("Trip");
        RecyclerView files = view(R.id.rcv_file);

        menu(R.id.action_delete);
        click(row(files, "a.txt"));
        click(row(files, "b.txt"));
        click(view(R.id.action_button));
        // The recycle bin is left at its default here, and confirming the delete moves both chosen
        // files into the Trash folder.
        click(dialog().findViewById(R.id.tv_ok));
        assertTrue(vault("Trash/a.txt").exists() && vault("Trash/b.txt").exists());
        click(dialog().findViewById(R.id.tv_cancel));

        // With the recycle bin turned off, the same steps remove c.txt and d.txt outright: Trip
        // ends empty and Trash keeps only the two from the first round.
        PreferencesHelper.putBoolean("recycle bin", false);
        menu(R.id.action_delete);
        click(row(files, "c.txt"));
        click(row(files, "d.txt"));
        click(view(R.id.action_button));
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(0, vault("Trip").list().length);
        assertEquals(2, vault("Trash").list().length);
    }

    @Test
    public void renamedFileKeepsItsCoverAndCanStillBeUnhidden() throws IOException {
        File a = file(STORAGE + "/DCIM/a.jpg", 10);
        hide("Trip", a, file(STORAGE + "/DCIM/b.jpg", 10));
        // The folder's cover is pointed at a.jpg before the rename, so the rename must carry the
        // cover along.
        FileManager.insertCover("Trip", vault("Trip/a.jpg").getAbsolutePath());
        openFolder("Trip");
        click(view(R.id.imv_list));
        RecyclerView files = view(R.id.rcv_file);

        // Share is used only to enter choosing mode so that a.jpg can be chosen before rename.
        menu(R.id.action_share);
        click(row(files, "a.jpg"));
        menu(R.id.action_rename);
        ((EditText) dialog().findViewById(R.id.edt)).setText("beach");
        click(dialog().findViewById(R.id.tv_ok));
        assertTrue(vault("Trip/beach.jpg").exists());
        // The stored cover now names beach.jpg, so the cover follows the file to its new name.
        assertEquals(vault("Trip/beach.jpg").getAbsolutePath(), FileManager.readCover("Trip"));

        menu(R.id.action_unhide);
        click(row(files, "beach.jpg"));
        click(view(R.id.action_button));
        // Unhiding the renamed file still restores it under the original path a.jpg, not under the
        // new name.
        assertTrue(a.exists());
    }

    @Test
    public void progressAndFileInformationShowRealValues() throws IOException {
        File a = file(STORAGE + "/DCIM/a.png", 0);
        // A real 40 by 30 PNG is written so that the details dialog has actual pixel sizes and a
        // byte size to show.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", a);
        a.setLastModified(1000L);
        // The size is read after the image is written and before hiding, so it matches the bytes
        // the details dialog reports.
        long size = a.length();
        hide("Trip", a, file(STORAGE + "/DCIM/b.png", 10));
        openFolder("Trip");
        RecyclerView files = view(R.id.rcv_file);

        // Tapping a row outside choosing mode opens the slideshow.
        click(holder(files, 0));
        assertTrue(current() instanceof SlideShowFragment);
        ((Toolbar) view(R.id.toolbar_frm)).getMenu().performIdentifierAction(R.id.action_detail, 0);
        idle();
        assertEquals("a.png", text(R.id.tv_file_name));
        assertEquals(vault("Trip/a.png").getPath(), text(R.id.tv_file_path));
        assertEquals(Toolbox.formatSize(size), text(R.id.tv_file_size));
        assertEquals("40*30", text(R.id.tv_image_size));
        // The original path is the one the file had before hiding, kept apart from its vault path.
        assertEquals(a.getPath(), text(R.id.tv_original_path));
        click(dialog().findViewById(R.id.tv_ok));
        // Back leaves the slideshow so that the folder's list is on screen again for the unhide.
        activity.onBackPressed();
        idle();

        menu(R.id.action_unhide);
        click(holder(view(R.id.rcv_file), 0));
        click(holder(view(R.id.rcv_file), 1));
        click(view(R.id.action_button));
        // With both files unhidden, the progress dialog ends at 2 of 2 and 100%.
        assertEquals("2/2", text(R.id.tv_progress));
        assertEquals("100%", text(R.id.tv_percent));
        assertEquals(activity.getString(R.string.file_hidden_success, 2, activity.getString(R.string.unhide)), text(R.id.tv_content));
    }

    private String text(int id) {
        // Reads a text view from the dialog currently shown, for the details and progress checks.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    private void sortBy(String order) {
        // Picks an order in the sort dialog by its display name and confirms with OK.
        menu(R.id.action_sort);
        click(row(dialog().findViewById(R.id.rcv_sort), order));
        click(dialog().findViewById(R.id.tv_ok));
    }

    /** The intent offered through the app chooser the screen started last. */
    private Intent chosen() {
        // Each call takes the next started intent off the shadow's queue, so each share or open
        // must be read once and in the order it happened.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
