/*
 * Drives the settings screens of ActivityMain under Robolectric. It covers the hub rows and their
 * external intents, language switching, the general, advanced, disguise and safe screens, and the
 * PIN and recovery-question forms. open starts the activity, reaches settings from the launcher
 * card and clicks any given rows in order, so a test can land on a nested screen. click always
 * runs settle afterwards so its effects are visible to the next assertion. Checks read the rows'
 * own text and switches, the stored preferences, the database through Injection, and the intents
 * and dialogs recorded by Robolectric's shadows.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.calculator.CalculatorActivity;
import calculator.andromobailapps.vault.hide.ui.privatecamera.PrivateCameraActivity;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.Toolbox;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingFragmentTest extends VaultTestBase {
    /**
     * The language test replaces this each time a language change restarts the main screen, so the
     * helpers always read the newest instance.
     */
    private ActivityMain activity;

    /** Starts the main screen as the app does and opens Settings from its launcher card, then the given rows. */
    private void open(int... rows) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        ((ViewPager) activity.findViewById(R.id.view_pager)).findViewById(R.id.settings_fun).performClick();
        settle();
        // Each id is clicked on the screen the previous click opened, for example inf_safe and
        // then inf_change_unlock_pin.
        for (int row : rows) {
            click(row);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /**
     * Settings rows are included item layouts that share inner ids, so the row is found by its id
     * first and the part (title, sub text, description) is looked up inside it.
     */
    private String text(int row, int part) {
        return ((TextView) activity.findViewById(row).findViewById(part)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private SwitchCompat sw(int row) {
        // As with text, the switch id is shared by every row and is looked up inside the given
        // row.
        return activity.findViewById(row).findViewById(R.id.inf_item_switch);
    }

    private Intent nextStarted() {
        // Each call removes the intent it returns; when nothing was started it gives null, which
        // tests check with assertNull.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks a row of the latest single-choice dialog (DialogSelectItem or DialogSelectLanguage) and presses OK. */
    private void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking the item on the dialog's ListView checks that row before OK applies it.
        shadowOf((ListView) dialog.findViewById(R.id.rcv_data)).performItemClick(position);
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String error(int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when the field shows no error, so tests can compare it with the expected
        // message directly.
        return error == null ? null : error.toString();
    }

    private boolean secure(Activity activity) {
        // Screenshots are blocked exactly when FLAG_SECURE is set in the window's attributes.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void hubRowsOpenScreensIntentsShortcutAndClearCache() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "junk"))) {
            // 2048 bytes of cache are shown as "2 KB", since 2048 / 1024 = 2.
            out.write(new byte[2048]);
        }
        open();
        assertEquals("2 KB", text(R.id.inf_clear_cache, R.id.inf_item_sub));
        // Each pair maps a hub row to the navigation destination it opens; popping the back stack
        // returns to the hub before the next row.
        int[][] rows = {{R.id.inf_general, R.id.nav_setting_general}, {R.id.inf_safe, R.id.nav_setting_safe},
                {R.id.inf_disguise_icon, R.id.nav_setting_disguise}, {R.id.inf_advanced, R.id.nav_setting_advanced}};
        for (int[] row : rows) {
            click(row[0]);
            assertEquals(row[1], nav().getCurrentDestination().getId());
            nav().popBackStack();
            settle();
        }

        click(R.id.inf_help_translate);
        // The help row starts a chooser wrapping a SENDTO intent addressed to mailto: plus the
        // feedback email string.
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), mail.getDataString());
        click(R.id.inf_share);
        assertEquals(Intent.ACTION_SEND, ((Intent) nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(R.id.inf_uninstall);
        // Uninstall is started directly, not through a chooser: ACTION_DELETE on package: plus
        // this app's package name.
        Intent uninstall = nextStarted();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + activity.getPackageName(), uninstall.getDataString());

        // The pin request only goes through when the shadow ShortcutManager reports pinning as
        // supported; the pinned shortcut then points at PrivateCameraActivity.
        shadowOf(activity.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        click(R.id.inf_private_camera);
        ShortcutInfo shortcut = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals(PrivateCameraActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());

        click(R.id.inf_clear_cache);
        assertEquals("0 B", text(R.id.inf_clear_cache, R.id.inf_item_sub));
        // Clearing empties the cache directory, and the row then shows "0 B".
        assertEquals(0, cacheDir.listFiles().length);
    }

    @Test
    public void eachOfferedLanguageShowsTheCalculatorAndSettingsInIt() {
        // per entry of Toolbox.lstLanguage: the calculator's title and first-run hint, the settings title and its Language row
        String[][] shown = {
                {"Calculator", "Set a PIN of 4 or more digits, then press =", "Settings", "Language"},
                {"Calculadora", "Establece un PIN de 4 o más dígitos y pulsa =", "Ajustes", "Idioma"},
                {"Calculatrice", "Définissez un code PIN d'au moins 4 chiffres, puis appuyez sur =", "Paramètres", "Langue"},
                {"Rechner", "Lege eine PIN mit mindestens 4 Ziffern fest und drücke dann =", "Einstellungen", "Sprache"},
                {"Calculadora", "Defina um PIN de 4 ou mais dígitos e toque em =", "Configurações", "Idioma"}};
        // Guards that the table covers every entry of Toolbox.lstLanguage, in the same order as
        // the dialog positions.
        assertEquals(shown.length, Toolbox.lstLanguage.length);
        open();
        int previous = 0;
        // Visits every language other than English first and ends on English at position 0.
        for (int language : new int[]{1, 2, 3, 4, 0}) {
            click(R.id.inf_change_language);
            ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_data);
            // the dialog checks the language in use: English on a fresh install, then the one chosen before
            assertEquals(previous, list.getCheckedItemPosition());
            choose(language);
            // Choosing a language finishes the current main screen and starts a new one. The test
            // builds that new activity from the recorded intent and opens settings again.
            assertTrue(activity.isFinishing());
            activity = Robolectric.buildActivity(ActivityMain.class, nextStarted()).setup().get();
            settle();
            ((ViewPager) activity.findViewById(R.id.view_pager)).findViewById(R.id.settings_fun).performClick();
            settle();
            assertEquals(shown[language][2], text(R.id.tv_title));
            assertEquals(shown[language][3], text(R.id.inf_change_language, R.id.inf_item_title));
            // A CalculatorActivity created after the change also shows its title and hint in the
            // chosen language.
            CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
            settle();
            assertEquals(shown[language][0], calculator.getTitle().toString());
            assertEquals(shown[language][1], ((TextView) calculator.findViewById(R.id.tv_hint)).getText().toString());
            previous = language;
        }
    }

    @Test
    public void generalSwitchesAndSlideshowChoicesAreStored() {
        open(R.id.inf_general);
        // Fresh-install defaults: shake-to-close off, recycle bin on.
        assertFalse(sw(R.id.inf_shake_close).isChecked());
        assertTrue(sw(R.id.inf_recycle_bin).isChecked());
        sw(R.id.inf_shake_close).performClick();
        sw(R.id.inf_recycle_bin).performClick();
        sw(R.id.inf_slideshow_random_play).performClick();
        sw(R.id.inf_play_video_mode).performClick();
        // Each default passed to getBoolean is the opposite of the expected value, so the checks
        // only pass if the switches wrote their preferences.
        assertTrue(PreferencesHelper.getBoolean("shake go to home", false));
        assertFalse(PreferencesHelper.getBoolean("recycle bin", true));
        assertTrue(PreferencesHelper.getBoolean("slide show random play", false));
        assertTrue(PreferencesHelper.getBoolean("play video mode", false));

        // The interval row shows the stored seconds, which is 3 on a fresh install.
        assertEquals(activity.getString(R.string.sec, 3), text(R.id.inf_slideshow_interval, R.id.inf_item_sub));
        click(R.id.inf_slideshow_interval);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.sb_time);
        seekBar.setProgress(7);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it. The choice, 7
        // seconds here, is stored only after OK.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        dialog.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(7, PreferencesHelper.getInt("slideshow time", 3));
        assertEquals(activity.getString(R.string.sec, 7), text(R.id.inf_slideshow_interval, R.id.inf_item_sub));

        // Positions 2 and 4 of the transition dialog are stored as their index and shown with the
        // matching title from Config.lstAnimSlideShow.
        for (int id : new int[]{2, 4}) {
            click(R.id.inf_slideshow_transition);
            choose(id);
            assertEquals(id, PreferencesHelper.getInt("slide show animation", 0));
            assertEquals(Config.lstAnimSlideShow[id].getTitle(), text(R.id.inf_slideshow_transition, R.id.inf_item_sub));
        }
    }

    @Test
    public void shakeGoesHomeOnlyWhileShakeToCloseIsOn() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager shadowSensors = shadowOf(sensorManager);
        shadowSensors.addSensor(accelerometer);
        open(R.id.inf_general);
        // Readings of 30, 5 and 9.8 m/s² on the three axes make a strong shake. The later 0.5, 0.2
        // and 9.8 is close to a phone lying still under gravity alone.
        float[] shake = {30f, 5f, 9.8f};
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        // With shake-to-close off, even the strong reading starts nothing.
        assertNull(nextStarted());

        sw(R.id.inf_shake_close).performClick();
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.5f, 0.2f, 9.8f}).build());
        // With shake-to-close on, the gentle reading still starts nothing.
        assertNull(nextStarted());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, shake).build());
        // The strong reading now starts the home screen intent, ACTION_MAIN in CATEGORY_HOME.
        Intent home = nextStarted();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void advancedProhibitScreenshotsAndIntruderSelfieSwitches() {
        open(R.id.inf_advanced);
        // Screenshots are prohibited by default, and the flag is already set on the settings
        // window.
        assertTrue(sw(R.id.inf_prohibit_screenshort).isChecked());
        assertTrue(secure(activity));
        sw(R.id.inf_prohibit_screenshort).performClick();
        assertFalse(PreferencesHelper.getBoolean("prohibit screenshort", true));
        // Turning the switch off clears the flag on the open window at once.
        assertFalse(secure(activity));
        // a screen created later follows the stored choice
        assertFalse(secure(Robolectric.buildActivity(ActivityMain.class).setup().get()));
        sw(R.id.inf_prohibit_screenshort).performClick();
        // Turning the switch back on sets the flag again on the open window.
        assertTrue(secure(activity));

        // off on a fresh install; turning it on waits for the camera permission after storage
        assertFalse(sw(R.id.inf_intruder_selfie).isChecked());
        sw(R.id.inf_intruder_selfie).performClick();
        // The switch stays off while the camera permission has only been requested.
        assertFalse(sw(R.id.inf_intruder_selfie).isChecked());
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Delivering the grant with request code 112 turns the switch on and stores the
        // preference.
        activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(sw(R.id.inf_intruder_selfie).isChecked());
        assertTrue(PreferencesHelper.getBoolean("intruder selfie", false));
        // With selfies on, a click on the row body opens the intruder selfie screen.
        click(R.id.inf_intruder_selfie);
        assertEquals(R.id.nav_intruder_selfie, nav().getCurrentDestination().getId());
        nav().popBackStack();
        settle();
        // Switching off clears both the switch and the preference.
        sw(R.id.inf_intruder_selfie).performClick();
        assertFalse(sw(R.id.inf_intruder_selfie).isChecked());
        assertFalse(PreferencesHelper.getBoolean("intruder selfie", true));
    }

    @Test
    public void disguiseIconSwapsLauncherEntryAndUnlockPrefsAreStored() {
        open(R.id.inf_disguise_icon);
        PackageManager pm = activity.getPackageManager();
        int previous = 0;
        // Picks icon 2, then icon 1, so each round can check that the entry chosen before was
        // disabled. previous starts at 0, the entry enabled on a fresh install.
        for (int id : new int[]{2, 1}) {
            click(R.id.inf_change_icon);
            RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_icon);
            // The icon list sits in a dialog that is not laid out during the test, so it is
            // measured and laid out by hand at 1000 by 1000 pixels for its view holders to exist.
            icons.measure(0, 0);
            icons.layout(0, 0, 1000, 1000);
            icons.findViewHolderForAdapterPosition(id).itemView.performClick();
            settle();
            // The chosen entry's launcher component is enabled, the previous one is disabled, and
            // the chosen index is stored.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(
                    new ComponentName(activity, Config.lstIconApp[id].getClassName())));
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(
                    new ComponentName(activity, Config.lstIconApp[previous].getClassName())));
            assertEquals(id, PreferencesHelper.getInt("icon home application", 0));
            assertEquals(activity.getString(R.string.changed_icon_success),
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
            // The success dialog is dismissed so that the next round's getLatestDialog finds the
            // icon picker.
            ShadowDialog.getLatestDialog().dismiss();
            previous = id;
        }
        // The icon row's preview shows the drawable of the last choice, entry 1.
        assertEquals(Config.lstIconApp[1].getIconPreview(), shadowOf(((ImageView) activity.findViewById(R.id.inf_change_icon)
                .findViewById(R.id.inf_item_icon_sub)).getDrawable()).getCreatedFromResId());

        // A fresh install shows unlock press option 1.
        assertEquals(Config.lstSelectPress[1].getTitle(), text(R.id.inf_press_the_unlock, R.id.inf_item_sub));
        click(R.id.inf_press_the_unlock);
        choose(0);
        assertEquals(0, PreferencesHelper.getInt("select press unlock", 1));
        assertEquals(Config.lstSelectPress[0].getTitle(), text(R.id.inf_press_the_unlock, R.id.inf_item_sub));
        // The fingerprint-failure row stays disabled until fingerprint unlock is turned on.
        assertFalse(activity.findViewById(R.id.inf_fingerprint_failure).isEnabled());
        sw(R.id.inf_fingerprint_unlock).performClick();
        assertTrue(PreferencesHelper.getBoolean("unlock finger", false));
        assertTrue(activity.findViewById(R.id.inf_fingerprint_failure).isEnabled());
        sw(R.id.inf_fingerprint_failure).performClick();
        // Going home on fingerprint failure defaults to on, so one click stores false.
        assertFalse(PreferencesHelper.getBoolean("go home when unlock finger error", true));
    }

    @Test
    public void safeScreenOffActionAndTemporaryFileTime() {
        open(R.id.inf_safe);
        // a fresh install shows the action BaseActivity takes: the lock screen
        assertEquals(Config.lstSelectScreenOff[1].getTitle(), text(R.id.inf_screen_off, R.id.inf_item_sub));
        assertEquals(activity.getString(R.string.temporary_file_locked), text(R.id.inf_temporary_file, R.id.inf_item_description));
        click(R.id.inf_screen_off);
        // Option 2 makes a later SCREEN_ON broadcast start the home intent.
        choose(2);
        assertEquals(Config.lstSelectScreenOff[2].getTitle(), text(R.id.inf_screen_off, R.id.inf_item_sub));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        click(R.id.inf_screen_off);
        // Option 0 makes the same broadcast start nothing.
        choose(0);
        assertEquals(0, PreferencesHelper.getInt("screen off action", 1));
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        assertNull(nextStarted());

        click(R.id.inf_temporary_file);
        choose(1);
        // Option 1 for temporary files is stored and changes the row's description from the locked
        // text to the exiting one.
        assertEquals(1, PreferencesHelper.getInt("temporary file deletetion time", 0));
        assertEquals(activity.getString(R.string.temporary_file_exiting), text(R.id.inf_temporary_file, R.id.inf_item_description));
    }

    private String storedPin() {
        // Reads the stored calculator PIN row on the io scheduler and blocks until it arrives.
        return Injection.providerNoteDataSource().getResultCalculator().subscribeOn(Schedulers.io()).blockingGet().result;
    }

    @Test
    public void changePinChecksOldPinLengthAndConfirmation() {
        // Seeds 1234 as the current PIN before the screen opens.
        Injection.providerNoteDataSource().insertResultCalculator(new ResultCalculator("1234")).subscribeOn(Schedulers.io()).blockingAwait();
        open(R.id.inf_safe, R.id.inf_change_unlock_pin);
        // Each refused case breaks one rule: a wrong current PIN, a new PIN of only 3 digits, and
        // a confirmation that differs. errorField and errors give the field and message expected
        // for each case.
        String[][] refused = {{"1111", "5678", "5678"}, {"1234", "567", "567"}, {"1234", "5678", "5679"}};
        int[] errorField = {R.id.edt_origin_pass, R.id.edt_new_pass, R.id.edt_confirm_pass};
        String[] errors = {activity.getString(R.string.pass_invalid), activity.getString(R.string.please_enter_dihits),
                activity.getString(R.string.pass_not_match)};
        for (int i = 0; i < refused.length; i++) {
            type(R.id.edt_origin_pass, refused[i][0]);
            type(R.id.edt_new_pass, refused[i][1]);
            type(R.id.edt_confirm_pass, refused[i][2]);
            click(R.id.btn_done);
            assertEquals(errors[i], error(errorField[i]));
            // A refused attempt leaves the stored PIN as it was.
            assertEquals("1234", storedPin());
        }
        String old = "1234";
        // Makes two successful changes, the second to 5 digits. Each success shows a toast and
        // returns to the safe screen, so only the second round opens the form again; that round is
        // detected by old no longer being 1234.
        for (String pin : new String[]{"5678", "24680"}) {
            if (!old.equals("1234")) {
                click(R.id.inf_change_unlock_pin);
            }
            type(R.id.edt_origin_pass, old);
            type(R.id.edt_new_pass, pin);
            type(R.id.edt_confirm_pass, pin);
            click(R.id.btn_done);
            assertEquals(pin, storedPin());
            assertEquals(activity.getString(R.string.setting_update_success), ShadowToast.getTextOfLatestToast());
            assertEquals(R.id.nav_setting_safe, nav().getCurrentDestination().getId());
            old = pin;
        }
    }

    private Question storedQuestion() {
        // Gives null while no question has been saved, as the first check in the recovery test
        // shows.
        return Injection.providerNoteDataSource().getQuestion().subscribeOn(Schedulers.io()).blockingGet();
    }

    private void pickQuestion(int itemId) {
        // The preset questions are offered in a popup menu, and the test calls its item listener
        // with the menu item of the given id.
        click(R.id.im_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    @Test
    public void recoveryQuestionPresetOrCustomNeedsAnAnswer() {
        open(R.id.inf_safe, R.id.inf_password_question);
        assertEquals(Config.LST_QUESTION[0], text(R.id.tv_question));
        // OK with no answer sets an error on the answer field and stores nothing.
        click(R.id.btn_ok);
        assertEquals(activity.getString(R.string.enter_answer), error(R.id.edt_answer));
        assertNull(storedQuestion());

        pickQuestion(2);
        type(R.id.edt_answer, "Rome");
        click(R.id.btn_ok);
        // Item 2 stores LST_QUESTION[2] with its answer and returns to the safe screen.
        assertEquals(Config.LST_QUESTION[2], storedQuestion().question);
        assertEquals("Rome", storedQuestion().answer);
        assertEquals(R.id.nav_setting_safe, nav().getCurrentDestination().getId());

        click(R.id.inf_password_question);
        // Reopening the screen shows the saved question and answer.
        assertEquals(Config.LST_QUESTION[2], text(R.id.tv_question));
        assertEquals("Rome", text(R.id.edt_answer));
        // After item -1, the custom question field is used, and the text typed there is stored as
        // the question.
        pickQuestion(-1);
        type(R.id.edt_custom_question, "First car?");
        type(R.id.edt_answer, "Fiat");
        click(R.id.btn_ok);
        assertEquals("First car?", storedQuestion().question);
        assertEquals("Fiat", storedQuestion().answer);
    }
}
