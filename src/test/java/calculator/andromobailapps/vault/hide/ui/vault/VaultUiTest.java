/*
 * Shared base for the vault UI tests. Before each test it grants storage and camera permissions
 * and builds ActivityMain. Its helpers click and then idle, find the fragment the nav host shows
 * and that fragment's views, read the latest dialog and the view model's folders, find
 * RecyclerView rows by label, and write or hide files. Each helper that acts ends with idle, so
 * the next step sees the UI after it has settled.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.model.Folder;
import calculator.andromobailapps.vault.hide.ui.vault.viewmodel.VaultViewModel;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.FileManager;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user would and drives the vault screens through their views. */
abstract class VaultUiTest extends VaultTestBase {
    /**
     * The root of device storage in tests. Files made under it are later hidden into the vault.
     */
    static final String STORAGE = Config.PATH_INTERNAL_STORAGE;
    /**
     * Set by openApp before each test.
     */
    ActivityMain activity;

    @Before
    public void openApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
    }

    /**
     * Settles, moves the main looper on by one second so tasks posted with delays up to that
     * length run, then settles again for any work those tasks posted.
     */
    void idle() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Clicks the activity's options menu item through its shadow, then idles.
     */
    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the result is assigned. Only the
     * current fragment's view is searched.
     */
    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) current().getView().findViewById(id);
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Uses the VaultViewModel scoped to the current fragment. LiveData.getValue returns null until
     * a value has been set.
     */
    List<Folder> folders() {
        return ViewModelProviders.of(current()).get(VaultViewModel.class).getFolders().getValue();
    }

    void openFolder(String title) {
        click(activity.findViewById(R.id.vault_fun));
        click(row(view(R.id.rcv_folder), title));
    }

    /** Long-presses the folder in the vault list, picks the option and confirms it. */
    void edit(String title, int option) {
        // The long press opens the options dialog. check selects the option and tv_ok runs it.
        row(view(R.id.rcv_folder), title).performLongClick();
        idle();
        ((RadioGroup) dialog().findViewById(R.id.rd_gr)).check(option);
        click(dialog().findViewById(R.id.tv_ok));
    }

    /**
     * The list is laid out first so that holders are bound. A position outside the laid-out area
     * has no holder and causes a NullPointerException.
     */
    static View holder(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose title (or radio button) reads text. */
    static View row(RecyclerView list, String text) {
        // Folder rows carry tv_title, and move-dialog rows carry the radio button rd.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child.findViewById(R.id.tv_title);
            if (label == null) label = child.findViewById(R.id.rd);
            if (text.contentEquals(label.getText())) return child;
        }
        throw new AssertionError("no row " + text);
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) holder(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * A fixed 1000x5000 px layout lets rows bind without a window. Rows beyond 5000 px are not
     * laid out, so row and holder do not find them.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
    }

    /** Moves the files into the vault folder, as the hide screens do. */
    void hide(String folder, File... files) {
        // The varargs are copied into a mutable ArrayList for moveFiles. blockingSubscribe returns
        // only after the move.
        new FileManager(activity).moveFiles(0, new ArrayList<>(Arrays.asList(files)),
                new File(Config.PATH_HIDDEN_FOLDER, folder)).blockingSubscribe();
    }

    /**
     * Writes size zero bytes and makes the parent directories first, so any path works.
     */
    static File file(String path, int size) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Resolves a path relative to the vault's hidden folder, for example "Sort/Trip.txt".
     */
    static File vault(String path) {
        return new File(Config.PATH_HIDDEN_FOLDER, path);
    }
}
