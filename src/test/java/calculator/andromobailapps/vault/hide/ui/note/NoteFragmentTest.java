/*
 * Drives the notes screen of ActivityMain under Robolectric, from the launcher card through
 * listing, search, writing, editing, deleting and text settings. Each test first calls openNotes,
 * which seeds three notes through the data source and starts the activity, so the helpers that
 * read views (list, shownTitles, destination) only work after it. Actions go through click, menu
 * or write, and each of these ends with frames so the screen has settled before any assertion.
 * storedNotes reads the database back to check what a screen action persisted.
 */
package calculator.andromobailapps.vault.hide.ui.note;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.entity.Note;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteFragmentTest extends VaultTestBase {
    /**
     * Set by openNotes and read by every view helper, so none of them can be called before it.
     */
    private ActivityMain activity;

    /** Stores three notes (B was edited last, so it sorts first), then opens Notes from the launcher. */
    private void openNotes() {
        // Alpha and Gamma tie on a dateUpdate of 0, and the tests expect Gamma, the higher id,
        // above Alpha. Gamma's content uses upper-case TEXT so the search test can show that
        // content matching is case-sensitive.
        store(1000, "Alpha", "first text", 0);
        store(2000, "Beta", "second text", 5000);
        store(3000, "Gamma", "third TEXT", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        // The notes screen is reached through the same launcher card a user taps, which is why the
        // first test checks that the destination is nav_note.
        activity.findViewById(R.id.note_fun).performClick();
        frames();
    }

    private void store(long id, String title, String content, long dateUpdate) {
        Note note = new Note(title, content);
        note.id = id;
        note.dateUpdate = dateUpdate;
        // Blocking until the insert on the io scheduler completes means every seeded row exists
        // before the activity is built, so its first query already sees them.
        Injection.providerNoteDataSource().insertNote(note).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private List<Note> storedNotes() {
        LiveData<List<Note>> live = Injection.providerNoteDataSource().getListNote();
        // The empty observer makes the LiveData active. A LiveData that loads its value on
        // activation would leave getValue() null without one, and settle gives that load time to
        // finish.
        live.observeForever(notes -> { });
        settle();
        return live.getValue();
    }

    /** Runs background work and lets animations and layout passes finish. */
    private void frames() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rcv_note);
    }

    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a position with no bound view, so
            // this helper expects every item to be laid out; the tests keep the list short enough
            // for that.
            View item = list().findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private void menu(int itemId) {
        // Fires the toolbar's menu item directly, as tapping it would, without opening an overflow
        // popup first.
        activity.getToolbar().getMenu().performIdentifierAction(itemId, 0);
        frames();
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        frames();
    }

    private void waitFor(BooleanSupplier condition) {
        // Polls in real time, sleeping 10 ms a round for at most 200 rounds (about 2 s plus the
        // frames each round), for work that looper idling alone does not complete. The final
        // assertTrue fails the test if the condition never held, and an interrupt during sleep
        // also fails it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            frames();
        }
        assertTrue(condition.getAsBoolean());
        // One more frames() lets the adapter bind its rows after the count changes, before
        // shownTitles reads them.
        frames();
    }

    private void write(String title, String content) {
        ((EditText) activity.findViewById(R.id.edt_title)).setText(title);
        ((EditText) activity.findViewById(R.id.edt_content)).setText(content);
        // click already runs frames, so the save and the navigation back to the list have settled
        // when write returns.
        click(R.id.fab_save);
    }

    @Test
    public void listShowsNotesNewestFirstInGridOrList() {
        openNotes();
        assertEquals(R.id.nav_note, destination());
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), shownTitles());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_note).getVisibility());
        // The grid is the layout used when no preference has been stored.
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);

        click(R.id.imv_list);
        assertTrue(list().getLayoutManager() instanceof LinearLayoutManager);
        // The default passed to getBoolean is the opposite of the expected value, so each check
        // proves the preference was written rather than falling back to its default.
        assertFalse(PreferencesHelper.getBoolean("is grid note", true));
        // The toolbar action switches back to the grid from the list layout, doing the same as
        // imv_grid.
        menu(R.id.action_layout_manager);
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);
        assertTrue(PreferencesHelper.getBoolean("is grid note", false));
        // Pressing the grid button while the grid is already shown keeps the grid instead of
        // toggling it.
        click(R.id.imv_grid);
        assertTrue(list().getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void searchFiltersTheListAndClosingRestoresIt() {
        openNotes();
        menu(R.id.action_search);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchViewComponent).getVisibility());

        // The title matches ignoring case, the content only as typed.
        ((EditText) activity.findViewById(R.id.edt_search)).setText("gAMMA");
        // With "gAMMA", only Gamma's title matches.
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Gamma"), shownTitles());
        ((EditText) activity.findViewById(R.id.edt_search)).setText("text");
        // "text" appears in the content of Alpha and Beta, but Gamma holds "TEXT". Two rows
        // remain, and they keep the newest-first order: Beta before Alpha.
        waitFor(() -> list().getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Beta", "Alpha"), shownTitles());

        // Closing the search must hide the search bar, clear the query and bring back all three
        // notes.
        click(R.id.im_close_search);
        waitFor(() -> list().getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.searchViewComponent).getVisibility());
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
    }

    @Test
    public void aFoundNoteWithoutTitleShowsNoOtherNotesTitle() {
        // A fourth note with no title is stored before openNotes seeds the others, and it is the
        // only note containing "no title".
        store(4000, "", "no title", 0);
        openNotes();
        menu(R.id.action_search);
        ((EditText) activity.findViewById(R.id.edt_search)).setText("no title");
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        // The single row shows an empty title, so the row's title view does not keep text from a
        // note shown there before filtering.
        assertEquals(Arrays.asList(""), shownTitles());
    }

    @Test
    public void writeTwoNotesThenEditOneKeepingItsIdAndTitle() {
        openNotes();
        // Creates two notes in turn and checks the route each time: the add button opens
        // note_detail, and saving returns to nav_note.
        for (String[] typed : new String[][]{{"Shopping", "eggs, flour, apples"}, {"Call", "dentist at nine"}}) {
            click(R.id.fab_creat_note);
            assertEquals(R.id.note_detail, destination());
            write(typed[0], typed[1]);
            assertEquals(R.id.nav_note, destination());
        }
        List<Note> notes = storedNotes();
        // Three seeded notes plus the two written here.
        assertEquals(5, notes.size());
        // getListNote returns Call, written last, ahead of Shopping.
        assertEquals("Call", notes.get(0).title);
        Note written = notes.get(1);
        assertEquals("Shopping", written.title);
        assertEquals("eggs, flour, apples", written.content);
        // A newly written note has a dateUpdate of 0; only an edit sets it, as the later check on
        // the edited note shows.
        assertEquals(0, written.dateUpdate);

        int row = shownTitles().indexOf("Shopping");
        // A plain click on the row body, outside selection mode, opens the note in the detail
        // screen prefilled with its title and content.
        list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_main).performClick();
        frames();
        assertEquals(R.id.note_detail, destination());
        assertEquals("Shopping", ((EditText) activity.findViewById(R.id.edt_title)).getText().toString());
        assertEquals("eggs, flour, apples", ((EditText) activity.findViewById(R.id.edt_content)).getText().toString());
        // tv_time_create is shown when an existing note is opened.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_time_create).getVisibility());
        write("Shopping list", "eggs, flour, apples and milk");
        notes = storedNotes();
        assertEquals(5, notes.size());
        // getListNote keeps the edited note at index 1, while the screen moves it to the top
        // because its dateUpdate is now the largest.
        Note edited = notes.get(1);
        // Saving an opened note updates the same row rather than inserting a new one, so the count
        // stays at 5 and the id is unchanged.
        assertEquals(written.id, edited.id);
        assertEquals("Shopping list", edited.title);
        assertEquals("eggs, flour, apples and milk", edited.content);
        assertTrue(edited.dateUpdate > 0);
        assertEquals("Shopping list", shownTitles().get(0));
    }

    @Test
    public void anEmptyNoteIsRefused() {
        openNotes();
        click(R.id.fab_creat_note);
        // An empty title is refused first; with a title but no content, a second message follows.
        // Neither attempt leaves the detail screen or adds a row.
        write("", "");
        assertEquals(activity.getString(R.string.error_title_note), ShadowToast.getTextOfLatestToast());
        write("Title only", "");
        assertEquals(activity.getString(R.string.error_title_content), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.note_detail, destination());
        assertEquals(3, storedNotes().size());
    }

    @Test
    public void deleteTheSelectedNotesAfterConfirming() {
        openNotes();
        // A long click enters selection mode without selecting the pressed note, as the empty OK
        // below shows.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main).performLongClick();
        frames();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_frm).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_confirm_delete).getVisibility());

        // OK with nothing selected deletes nothing.
        click(R.id.fab_confirm_delete);
        // Pressing OK in the confirm dialog with nothing selected only shows the
        // must_select_one_item toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        frames();
        assertEquals(activity.getString(R.string.must_select_one_item), ShadowToast.getTextOfLatestToast());
        assertEquals(3, storedNotes().size());

        // In selection mode, a click on the row body and a click on its radio button both select.
        // Positions 0 and 2 are Beta and Alpha, which leaves Gamma.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main).performClick();
        frames();
        list().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rd_select).performClick();
        frames();
        click(R.id.fab_confirm_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.text_confirm_delete_note_new),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        frames();
        List<Note> left = storedNotes();
        assertEquals(1, left.size());
        assertEquals("Gamma", left.get(0).title);
        assertEquals(Arrays.asList("Gamma"), shownTitles());
        // A completed delete also leaves selection mode.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_frm).getVisibility());
    }

    @Test
    public void textSizeAndLineSpacingFromTheMenuReachTheNoteScreen() {
        openNotes();
        menu(R.id.action_change_text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SeekBar size = dialog.findViewById(R.id.sb_text_size);
        SeekBar spacing = dialog.findViewById(R.id.sb_line_spacing);
        // 15 is the size the dialog shows when no value has been stored.
        assertEquals(15, size.getProgress());
        // The text size never goes below 8.
        size.setProgress(3);
        // setProgress does not call onStopTrackingTouch, so the test calls it as a lifted finger
        // would; the stored value checked next is written from that callback.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        assertEquals(8, PreferencesHelper.getInt("note text size", 0));
        size.setProgress(22);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        spacing.setProgress(4);
        shadowOf(spacing).getOnSeekBarChangeListener().onStopTrackingTouch(spacing);
        // The label beside the size bar shows the current value as plain text.
        assertEquals("22", ((TextView) dialog.findViewById(R.id.tv_text_size)).getText().toString());
        dialog.dismiss();

        click(R.id.fab_creat_note);
        EditText content = activity.findViewById(R.id.edt_content);
        // The stored 22 is applied in sp, so the pixel size is 22 times scaledDensity. The line
        // spacing of 4 is applied unscaled as extra spacing.
        assertEquals(22 * activity.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01);
        assertEquals(4, content.getLineSpacingExtra(), 0.01);
    }
}
