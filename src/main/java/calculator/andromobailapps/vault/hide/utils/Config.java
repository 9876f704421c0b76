package calculator.andromobailapps.vault.hide.utils;

import android.os.Environment;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.IconApp;
import calculator.andromobailapps.vault.hide.model.SelectModel;

import java.io.File;

/**
 * Fixed paths and option lists. In every list the id of an entry equals its index, because the
 * stored ids are used as indices.
 */
public class Config {
    /**
     * Device storage root, without a trailing slash.
     */
    public static final String PATH_INTERNAL_STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Vault root. The leading dot keeps the media scanner out of it.
     */
    public static final String PATH_HIDDEN_FOLDER = PATH_INTERNAL_STORAGE + File.separator + ".vault";
    public static final String PATH_COVER_FOLDER = PATH_HIDDEN_FOLDER + File.separator + "Cover";
    public static final String PATH_TRASH_FOLDER = PATH_HIDDEN_FOLDER + File.separator + "Trash";
    public static final String PATH_OLD_PATH_FOLDER = PATH_HIDDEN_FOLDER + File.separator + "old_path";
    public static final String PATH_INTRUDER_SELFIE = PATH_HIDDEN_FOLDER + File.separator + "intruder_selfie";

    /**
     * The action the bottom button of the detail screen runs on the chosen files.
     */
    public enum ActionButton {
        SHARE, UNHIDE, REMOVE, DELETE
    }

    public static final String[] LST_QUESTION = {
            "What is the name of your first pet?",
            "What city were you born in?",
            "What is your mother's maiden name?",
            "What was the name of your first school?",
            "What is your favourite book?"
    };

    /**
     * [0] do nothing, [1] open the lock screen, [2] go to the home screen.
     */
    public static final SelectModel[] lstSelectScreenOff = {
            new SelectModel(0, "Do nothing"),
            new SelectModel(1, "Open lock screen"),
            new SelectModel(2, "Go to home screen")
    };

    /**
     * Id 0 deletes temporary files when the vault locks, id 1 when the app exits.
     */
    public static final SelectModel[] lstTemporaryFileTime = {
            new SelectModel(0, "When locked"),
            new SelectModel(1, "When exiting")
    };

    /**
     * How the PIN is confirmed on the calculator: [0] a long press on "=", [1] a tap on "=".
     */
    public static final SelectModel[] lstSelectPress = {
            new SelectModel(0, "Long press \"=\""),
            new SelectModel(1, "Press \"=\"")
    };

    /**
     * The title is the number of wrong PIN entries before an intruder selfie is taken.
     */
    public static final SelectModel[] lstIncorrectPasswordEntries = {
            new SelectModel(0, "1"),
            new SelectModel(1, "2"),
            new SelectModel(2, "3"),
            new SelectModel(3, "5")
    };

    public static final SelectModel[] lstAnimSlideShow = {
            new SelectModel(0, "Simple"),
            new SelectModel(1, "Fade"),
            new SelectModel(2, "Depth"),
            new SelectModel(3, "Zoom out"),
            new SelectModel(4, "Cube")
    };

    /**
     * Each class name is an activity-alias in the manifest; only the chosen one is enabled.
     */
    public static final IconApp[] lstIconApp = {
            new IconApp(0, R.drawable.ic_icon_app_0, "calculator.andromobailapps.vault.hide.IconAlias0"),
            new IconApp(1, R.drawable.ic_icon_app_1, "calculator.andromobailapps.vault.hide.IconAlias1"),
            new IconApp(2, R.drawable.ic_icon_app_2, "calculator.andromobailapps.vault.hide.IconAlias2"),
            new IconApp(3, R.drawable.ic_icon_app_3, "calculator.andromobailapps.vault.hide.IconAlias3")
    };
}
