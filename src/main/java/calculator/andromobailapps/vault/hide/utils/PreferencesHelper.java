/*
 * Wraps one app-private SharedPreferences file with static typed getters and setters, keyed by the
 * string constants below. init must run with a Context before any other call, because every getter
 * and setter goes through the static field it sets and would hit a null reference otherwise.
 * Writes go through apply(), so later reads see them at once and they reach disk in the
 * background.
 */
package calculator.andromobailapps.vault.hide.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    /**
     * File name of the store; changing it starts from an empty file and leaves old values behind.
     */
    private static final String NAME = "MyPref";

    /**
     * Each constant's string value, not its Java name, is the stored key, so editing the text
     * orphans values already saved. Some values contain spaces, which keys allow.
     */
    public static final String FIRST_INSTALL = "firt install";
    public static final String IS_SHOW_FILE_HIDDEN = "show file hidden";
    public static final String ICON_HOME_APPLICATION = "icon home application";
    public static final String NOTE_TEXT_SIZE = "note text size";
    public static final String NOTE_TEXT_LINE_SPACE = "note text line space";
    public static final String IS_SORT_TIME_CREATE_NOTE = "is sort time create note";
    public static final String TEMPORARY_FILE_TIME = "temporary file deletetion time";
    public static final String RECYCLE_BIN = "recycle bin";
    public static final String IS_FIRST_OPEN_BROWSER = "first open tab browser";
    public static final String SLIDESHOW_TIME = "slideshow time";
    public static final String SLIDESHOW_RANDOM_PLAY = "slide show random play";
    public static final String SLIDESHOW_ANIMATION = "slide show animation";
    public static final String PLAY_VIDEO_MODE = "play video mode";
    public static final String KEY_NEVER_SHOW = "never_show";
    /**
     * Holds the int sort code that SortUtil.sort reads, one of the SortUtil constants 0 to 7.
     */
    public static final String KEY_SORT = "sort";
    public static final String SCREEN_OFF_ACTION = "screen off action";
    public static final String IS_FIRST_SET_PASS = "first set pass";
    public static final String GRID_VAULT = "grid_vault";

    public static final String IS_CHOOSE_FIRST = "firt choose firt";
    public static final String IS_GRID_NOTE = "is grid note";

    public static final String IS_GRID = "is_grid";

    public static final String PROHIBIT_SCREENSHOT = "prohibit screenshort";

    public static final String UNLOCK_FINGER = "unlock finger";
    public static final String UNLOCK_FINGER_ERROR = "go home when unlock finger error";
    public static final String SELECT_PRESS_UNLOCK = "select press unlock";
    public static final String INTRUDER_SELFIE = "intruder selfie";
    public static final String FIRST_ONE_IMAGE = "always use the first one";
    public static final String SHAKE_TO_HOME = "shake go to home";
    public static final String INTRUDER_SELFIE_ENTRIES = "intruder selfie entries";

    private static SharedPreferences sharedPreferences;

    public static void init(Context context) {
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new Editor is created per call, so each put commits only its own single value.
     */
    private static SharedPreferences.Editor editor() {
        return sharedPreferences.edit();
    }

    public static void putBoolean(String key, boolean value) {
        editor().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        editor().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        editor().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        editor().putLong(key, value).apply();
    }

    /**
     * Missing keys fall back to false here, and to 0 in the one-argument getInt and getLong. A key
     * stored with another type makes SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public static String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public static int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }
}
