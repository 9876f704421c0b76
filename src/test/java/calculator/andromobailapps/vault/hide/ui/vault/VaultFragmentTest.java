/*
 * Robolectric tests of the vault folder list, built on VaultUiTest, which opens the app before
 * each test. Each test enters the vault through vault_fun. The tests check the fixed folders made
 * on first open, the grid/list switch and its "is_grid" preference, creating folders, and the
 * long-press options to rename, move, unhide, delete and set a cover. They also check the empty
 * list when no vault folder exists and the order saved by the sort screen. Results are read from
 * VaultViewModel's folders and from the files under the hidden folder.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FolderSortAdapter;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The folder list: the fixed folders, grid/list, creating and editing folders, covers and order. */
public class VaultFragmentTest extends VaultUiTest {

    @Test
    public void firstOpenMakesFixedFoldersSwitchesGridAndListAndCreatesFolders() {
        // On first entry all eight folders are made on disk, yet the list shows only four titles.
        click(activity.findViewById(R.id.vault_fun));
        for (String name : new String[]{"Images", "Videos", "Files", "Audios", "Trash", "old_path", "Cover", "Sort"}) {
            assertTrue(name, vault(name).isDirectory());
        }
        assertEquals(4, titles().size());

        // Choosing the list layout stores false under "is_grid".
        click(view(R.id.imv_list));
        assertFalse(PreferencesHelper.getBoolean("is_grid"));
        click(view(R.id.imv_create));
        ((EditText) dialog().findViewById(R.id.edt)).setText("Trip");
        // Creating "Trip" makes the directory and adds it to the reloaded list, which brings the
        // count to five.
        click(dialog().findViewById(R.id.tv_ok));
        assertTrue(vault("Trip").isDirectory());
        assertTrue(titles().contains("Trip"));
        // The reloaded list keeps the list layout.
        RecyclerView list = view(R.id.rcv_folder);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);

        // An empty name names the vault root itself, which exists.
        click(view(R.id.imv_create));
        click(dialog().findViewById(R.id.tv_ok));
        // The failed create shows the folder_name_exists toast and adds no folder.
        assertEquals(activity.getString(R.string.folder_name_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(5, titles().size());

        // The grid button changes the layout manager of the same RecyclerView and stores true.
        click(view(R.id.imv_grid));
        assertTrue(PreferencesHelper.getBoolean("is_grid"));
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void listChosenWhilePermissionIsPendingShowsTheFoldersAsAList() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Storage is denied when the vault opens, so the list choice is made while the permission
        // request is pending.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        click(activity.findViewById(R.id.vault_fun));
        click(view(R.id.imv_list));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // The grant reaches the activity with request code 111. Afterwards the four fixed folders
        // are listed, still in the list layout.
        activity.onRequestPermissionsResult(111, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        RecyclerView list = view(R.id.rcv_folder);
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void editFolderRenamesMovesUnhidesAndDeletes() throws IOException {
        // Two 10-byte files are hidden into Trip, so each step below can count two files.
        File a = file(STORAGE + "/DCIM/a.jpg", 10);
        File b = file(STORAGE + "/DCIM/b.jpg", 10);
        hide("Trip", a, b);
        click(activity.findViewById(R.id.vault_fun));

        edit("Trip", R.id.rd_rename);
        ((EditText) dialog().findViewById(R.id.edt)).setText("Holiday");
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(2, vault("Holiday").list().length);

        // Move picks Images in the dialog. After the move, the test presses cancel on the latest
        // dialog before it picks the next option.
        edit("Holiday", R.id.rd_move);
        click(row(dialog().findViewById(R.id.rcv_move_file), "Images"));
        click(dialog().findViewById(R.id.tv_ok));
        assertEquals(2, vault("Images").list().length);
        click(dialog().findViewById(R.id.tv_cancel));

        // Unhide puts both files back in DCIM, empties Images and removes the old-path record
        // "a.jpg.txt".
        edit("Images", R.id.rd_unhie);
        assertTrue(a.exists() && b.exists());
        assertEquals(0, vault("Images").list().length);
        assertFalse(new File(Config.PATH_OLD_PATH_FOLDER, "a.jpg.txt").exists());
        click(dialog().findViewById(R.id.tv_cancel));

        // Holiday is empty after the move. Delete removes the directory and its title from the
        // list.
        edit("Holiday", R.id.rd_delete);
        assertFalse(vault("Holiday").exists());
        assertFalse(titles().contains("Holiday"));
    }

    @Test
    public void longPressOnAFolderOffersItsOptionsWithoutOpeningIt() throws IOException {
        hide("Trip", file(STORAGE + "/DCIM/a.jpg", 10));
        click(activity.findViewById(R.id.vault_fun));
        View trip = row(view(R.id.rcv_folder), "Trip");
        // Down at 0 ms and up at 1000 ms make a press long enough for a long click. The options
        // dialog shows and the screen stays on VaultFragment.
        trip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idle();
        trip.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertTrue(dialog().isShowing());
        assertTrue(current() instanceof VaultFragment);
    }

    @Test
    public void aMissingVaultFolderGivesAnEmptyListAndStopsLoading() {
        // With the "firt install" flag false, opening the vault gives an empty folder list and the
        // loading view is gone.
        PreferencesHelper.putBoolean("firt install", false);
        click(activity.findViewById(R.id.vault_fun));
        assertTrue(folders().isEmpty());
        assertEquals(View.GONE, view(R.id.loading).getVisibility());
    }

    @Test
    public void setCoverIsReadBackAndDraggedOrderIsKept() throws IOException {
        hide("Trip", file(STORAGE + "/DCIM/a.jpg", 10), file(STORAGE + "/DCIM/b.jpg", 10));
        click(activity.findViewById(R.id.vault_fun));

        edit("Trip", R.id.rd_set_cover);
        assertTrue(current() instanceof SetCoverFragment);
        SwitchCompat useDefault = view(R.id.sw_check);
        useDefault.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(useDefault);
        // Position 1 is the second image. File order is not fixed, so the stored cover may end in
        // a.jpg or b.jpg.
        click(holder(view(R.id.rcv_image), 1));
        String cover = FileManager.readCover("Trip");
        assertTrue(cover, cover.endsWith("/Trip/a.jpg") || cover.endsWith("/Trip/b.jpg"));
        // The file list delivered again keeps the chosen cover.
        ViewModelProviders.of(current()).get(VaultViewModel.class).getAllFiles();
        idle();
        assertEquals(cover, FileManager.readCover("Trip"));
        // The default-cover switch stays off after the file list is delivered again.
        assertFalse(useDefault.isChecked());
        activity.onBackPressed();
        idle();
        // Back on the folder list, Trip's header image is the stored cover.
        assertEquals(cover, folder("Trip").getImageHeader());

        click(view(R.id.imv_sort));
        assertTrue(current() instanceof SortFolderFragment);
        RecyclerView sort = view(R.id.rcv_folder);
        FolderSortAdapter adapter = (FolderSortAdapter) sort.getAdapter();
        // The last row is dragged to position 0.
        int from = adapter.getItemCount() - 1;
        String last = title(sort, from);
        // What ItemTouchHelper does on a drag to the top, then the finger lifts.
        adapter.onRowMoved(from, 0);
        sort.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        // The sort file named after the folder holds its new position, "0", and the folder list
        // shows it first.
        assertEquals("0", read(vault("Sort/" + last + ".txt")));
        activity.onBackPressed();
        idle();
        assertEquals(last, titles().get(0));
    }

    /**
     * Returns the titles of the view model's folders, in list order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Folder folder : folders()) titles.add(folder.getTitle());
        return titles;
    }

    /**
     * Fails the test with the title as its message if no folder has that title.
     */
    private Folder folder(String title) {
        for (Folder folder : folders()) {
            if (folder.getTitle().equals(title)) return folder;
        }
        throw new AssertionError(title);
    }

    /**
     * Decodes the bytes with the platform default charset.
     */
    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }
}
