/*
 * Robolectric tests for the lock screen's security paths. They cover PIN recovery through
 * ResetPasswordActivity, old PINs after repeated resets, relocking when the screen turns on, back
 * on the lock, the long-press unlock option, fingerprint unlock, and intruder selfies with their
 * gallery. Each test seeds the PIN and question through the data source and builds
 * CalculatorActivity with the intent under test. It then presses digit buttons by their
 * "btn_<digit>" ids and reads the class of the next started activity through startedClass().
 * type() neither presses '=' nor settles, so each test clicks equal itself.
 */
package calculator.andromobailapps.vault.hide.ui.calculator;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.ComponentName;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.resetpass.ResetPasswordActivity;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LockScreenSecurityTest extends VaultTestBase {
    private CalculatorActivity calculator(Intent intent) {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private void type(CalculatorActivity activity, String digits) {
        for (char digit : digits.toCharArray())
            activity.findViewById(activity.getResources().getIdentifier("btn_" + digit, "id", activity.getPackageName())).performClick();
    }

    private void storePin(String pin) {
        Injection.providerNoteDataSource().insertResultCalculator(new ResultCalculator(pin)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private String startedClass(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each call removes one recorded start. No start, or an intent without a component such as
        // one addressed only by category, both give null.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void forgotPinAsksTheRecoveryQuestionThenTheNewPinUnlocks() {
        storePin("1234");
        Injection.providerNoteDataSource().insertQuestion(new Question("Pet?", "Rex")).subscribeOn(Schedulers.io()).blockingAwait();
        // A null intent stands for a plain launch of the lock.
        CalculatorActivity lock = calculator(null);
        shadowOf(lock).clickMenuItem(R.id.action_forgot_pin);
        Intent reset = shadowOf(lock).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());

        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, reset).setup().get();
        settle();
        assertEquals("Pet?", ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());
        EditText answer = activity.findViewById(R.id.edt_answer);
        // A wrong answer sets an error on the field and keeps the new-PIN section hidden.
        answer.setText("Max");
        activity.findViewById(R.id.btn_ok).performClick();
        settle();
        assertNotNull(answer.getError());
        assertFalse(activity.findViewById(R.id.ll_new_password).isShown());
        answer.setText("Rex");
        activity.findViewById(R.id.btn_ok).performClick();
        settle();
        ((EditText) activity.findViewById(R.id.edt_new_pass)).setText("567");
        ((EditText) activity.findViewById(R.id.edt_confirm_pass)).setText("567");
        activity.findViewById(R.id.btn_ok).performClick();
        settle();
        assertNotNull(((EditText) activity.findViewById(R.id.edt_new_pass)).getError());
        ((EditText) activity.findViewById(R.id.edt_new_pass)).setText("5678");
        ((EditText) activity.findViewById(R.id.edt_confirm_pass)).setText("5678");
        activity.findViewById(R.id.btn_ok).performClick();
        settle();
        // After a reset the calculator is started again. There the old 1234 only calculates, and
        // 5678 unlocks.
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), again.getComponent().getClassName());

        CalculatorActivity relocked = calculator(again);
        type(relocked, "1234");
        relocked.findViewById(R.id.btn_equal).performClick();
        assertNull(startedClass(relocked));
        relocked.findViewById(R.id.btn_clear).performClick();
        type(relocked, "5678");
        relocked.findViewById(R.id.btn_equal).performClick();
        assertEquals(ActivityMain.class.getName(), startedClass(relocked));
    }

    @Test
    public void afterTwoResetsTheLockScreenThatAskedTakesNoOldPin() {
        storePin("4826");
        Injection.providerNoteDataSource().insertQuestion(new Question("Pet?", "Rex")).subscribeOn(Schedulers.io()).blockingAwait();
        // One lock instance is kept through both resets by its controller. It is paused and
        // stopped while the reset screen runs, then restarted and resumed as if the user had
        // returned to it.
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        settle();
        CalculatorActivity lock = controller.get();
        String[] pins = {"4826", "7391", "5050"};
        // reset = 1 sets 7391 and reset = 2 sets 5050. After each reset every earlier PIN is tried
        // on the same lock and must start nothing, so after the second reset both 4826 and 7391
        // fail.
        for (int reset = 1; reset < pins.length; reset++) {
            shadowOf(lock).clickMenuItem(R.id.action_forgot_pin);
            controller.pause().stop();
            ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(lock).getNextStartedActivity()).setup().get();
            settle();
            ((EditText) activity.findViewById(R.id.edt_answer)).setText("Rex");
            activity.findViewById(R.id.btn_ok).performClick();
            settle();
            ((EditText) activity.findViewById(R.id.edt_new_pass)).setText(pins[reset]);
            ((EditText) activity.findViewById(R.id.edt_confirm_pass)).setText(pins[reset]);
            activity.findViewById(R.id.btn_ok).performClick();
            settle();
            assertEquals(CalculatorActivity.class.getName(), startedClass(activity));
            controller.restart().resume();
            settle();
            for (int old = 0; old < reset; old++) {
                lock.findViewById(R.id.btn_clear).performClick();
                type(lock, pins[old]);
                lock.findViewById(R.id.btn_equal).performClick();
                // The old PIN is the failure message, so a failure names the PIN that still
                // unlocked.
                assertNull(pins[old], startedClass(lock));
            }
        }
        lock.findViewById(R.id.btn_clear).performClick();
        type(lock, "5050");
        lock.findViewById(R.id.btn_equal).performClick();
        assertEquals(ActivityMain.class.getName(), startedClass(lock));
    }

    @Test
    public void backOnTheRelockScreenGoesHomeAndThePinReturnsBelow() {
        storePin("1234");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        // The screen-on broadcast goes to the application. The main activity is expected to start
        // the calculator, which is then built from that intent.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        CalculatorActivity lock = calculator(shadowOf(main).getNextStartedActivity());
        // On the relock screen, back starts a home intent without finishing the lock. The correct
        // PIN then finishes it without starting ActivityMain.
        lock.onBackPressed();
        assertTrue(shadowOf(lock).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(lock.isFinishing());
        type(lock, "1234");
        lock.findViewById(R.id.btn_equal).performClick();
        assertNull(shadowOf(lock).getNextStartedActivity());
        assertTrue(lock.isFinishing());

        // A plainly launched lock finishes on back instead.
        CalculatorActivity launcher = calculator(null);
        launcher.onBackPressed();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void screenOnOpensTheLockScreenThatReturnsToTheScreenBelow() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        Intent lock = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), lock.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(lock.getBooleanExtra("data reset main activity", true));
        // The launch mode is read from the manifest through PackageManager. With singleTop, an
        // instance already on top receives a new intent instead of a second lock being created.
        ActivityInfo info = main.getPackageManager().getActivityInfo(new ComponentName(main, CalculatorActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode);
    }

    @Test
    public void longPressUnlocksWhenChosenAndATapThenOnlyCalculates() {
        storePin("1234");
        // This stores the id of the first press option. With it, a tap on '=' only calculates and
        // a long click unlocks.
        PreferencesHelper.putInt("select press unlock", Config.lstSelectPress[0].getId());
        CalculatorActivity activity = calculator(null);
        type(activity, "1234");
        activity.findViewById(R.id.btn_equal).performClick();
        assertNull(startedClass(activity));
        activity.findViewById(R.id.btn_equal).performLongClick();
        assertEquals(ActivityMain.class.getName(), startedClass(activity));
    }

    @Test
    public void fingerprintUnlocksAndAFailedOneGoesHome() {
        storePin("1234");
        PreferencesHelper.putBoolean("unlock finger", true);
        // Shadow.extract gives the shadow of the system FingerprintManager. It is set to report
        // hardware and one enrolled fingerprint, and with "unlock finger" on, the lock reacts to
        // its callbacks.
        ShadowFingerprintManager manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        CalculatorActivity activity = calculator(null);
        // A failed match sends the user home, while a successful one starts ActivityMain.
        manager.authenticationFails();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        manager.authenticationSucceeds();
        assertEquals(ActivityMain.class.getName(), startedClass(activity));
    }

    @Test
    public void wrongEntriesTakeIntruderSelfiesThatTheGalleryListsAndEmpties() {
        storePin("1234");
        PreferencesHelper.putBoolean("intruder selfie", true);
        // With this setting at 1, four wrong entries leave two files, from the second and fourth
        // attempts.
        PreferencesHelper.putInt("intruder selfie entries", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera is registered at index 0 so that the capture has a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        CalculatorActivity activity = calculator(null);
        for (String wrong : new String[]{"1111", "2222", "3333", "4444"}) {
            activity.findViewById(R.id.btn_clear).performClick();
            type(activity, wrong);
            activity.findViewById(R.id.btn_equal).performClick();
        }
        String[] selfies = new File(Config.PATH_INTRUDER_SELFIE).list();
        assertEquals(2, selfies.length);
        for (String name : selfies)
            assertTrue(name, name.matches("selfie_\\d+_(2222|4444)\\.jpg"));

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        // The gallery is reached by navigating straight to its destination. It lists both files,
        // and tapping the first starts an activity.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_intruder_selfie);
        settle();
        RecyclerView list = main.findViewById(R.id.rcv_data);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        shadowOf(main).clickMenuItem(R.id.action_incorrect_password);
        Dialog select = ShadowDialog.getLatestDialog();
        ListView options = select.findViewById(R.id.rcv_data);
        // The option at index 3 is picked and confirmed with OK, and 3 is stored as the entries
        // setting.
        shadowOf(options).performItemClick(3);
        select.findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals(3, PreferencesHelper.getInt("intruder selfie entries"));

        shadowOf(main).clickMenuItem(R.id.action_empty);
        // Confirming the empty action removes every file, so listing the directory gives length 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(0, new File(Config.PATH_INTRUDER_SELFIE).list().length);
    }
}
