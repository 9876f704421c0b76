/*
 * Robolectric tests for the calculator screen, which also serves as the PIN lock. press() turns a
 * key string into button clicks: operators, '.', '=' and 'C' map to fixed ids, and any other
 * character maps to a "btn_<char>" id looked up by name. The tests cover plain arithmetic and
 * first-run PIN setup, where the same number is entered twice and the recovery-question screen
 * follows. They also cover refusal of a short or mismatched PIN, unlocking with a stored PIN, and
 * a relock that finishes without starting a new activity.
 */
package calculator.andromobailapps.vault.hide.ui.calculator;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.entity.Question;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.resetpass.SetRecoveryQuestionActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalculatorActivityTest extends VaultTestBase {
    private CalculatorActivity start() {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Presses the keys: digits, '.', + - * /, '=' and 'C'. */
    private void press(CalculatorActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = R.id.btn_add; break;
                case '-': id = R.id.btn_sub; break;
                case '*': id = R.id.btn_mul; break;
                case '/': id = R.id.btn_div; break;
                case '.': id = R.id.btn_dot; break;
                case '=': id = R.id.btn_equal; break;
                case 'C': id = R.id.btn_clear; break;
                // getIdentifier returns 0 for a name with no resource. A character with no
                // matching button then makes findViewById return null, and the click throws.
                default: id = activity.getResources().getIdentifier("btn_" + key, "id", activity.getPackageName());
            }
            activity.findViewById(id).performClick();
        }
        settle();
    }

    private String display(CalculatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_display)).getText().toString();
    }

    private void storePin(String pin) {
        // blockingAwait makes the PIN row exist before the activity is built, so the activity
        // starts with a PIN already stored.
        Injection.providerNoteDataSource().insertResultCalculator(new ResultCalculator(pin)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void calculates() {
        CalculatorActivity activity = start();
        press(activity, "12+30=");
        assertEquals("42", display(activity));
        // A digit typed after '=' starts a new expression, so 42 is replaced. 7/2 shows "3.5", and
        // whole results such as 2*3-1 = 5 show no decimal part.
        press(activity, "7/2=");
        assertEquals("3.5", display(activity));
        press(activity, "2*3-1=");
        assertEquals("5", display(activity));
    }

    @Test
    public void firstRunStoresPinThenRecoveryQuestionThenMainScreen() {
        CalculatorActivity activity = start();
        // With no stored PIN, the first "1234=" is taken as the new PIN and the second as its
        // confirmation. The matching pair is stored, and the recovery-question screen is started.
        press(activity, "1234=1234=");
        ResultCalculator stored = Injection.providerNoteDataSource().getResultCalculator().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("1234", stored.result);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetRecoveryQuestionActivity.class.getName(), next.getComponent().getClassName());

        // The recovery screen is built from the intent the calculator started, so it gets the same
        // extras.
        SetRecoveryQuestionActivity recovery = Robolectric.buildActivity(SetRecoveryQuestionActivity.class, next).setup().get();
        settle();
        ((EditText) recovery.findViewById(R.id.edt_answer)).setText("Rex");
        recovery.findViewById(R.id.btn_ok).performClick();
        settle();
        Question question = Injection.providerNoteDataSource().getQuestion().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Rex", question.answer);
        assertEquals(ActivityMain.class.getName(), shadowOf(recovery).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunRefusesShortOrUnmatchedPin() {
        CalculatorActivity activity = start();
        // A three-digit entry and the pair 1234/1243 that do not match are both refused, so no PIN
        // is stored and nothing is started.
        press(activity, "123=");
        press(activity, "1234=1243=");
        assertNull(Injection.providerNoteDataSource().getResultCalculator().subscribeOn(Schedulers.io()).blockingGet());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedPinUnlocksAndAnyOtherNumberOnlyCalculates() {
        storePin("1234");
        CalculatorActivity activity = start();
        // A number that is not the PIN is only calculated: it stays on the display and no activity
        // starts.
        press(activity, "1235=");
        assertEquals("1235", display(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 'C' clears 1235 first, so the digits form 1234 instead of being added to the old number.
        press(activity, "C1234=");
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relockAfterScreenOnReturnsToTheScreenBelow() {
        storePin("1234");
        // With this extra set to false the correct PIN finishes the lock without starting
        // ActivityMain, which uncovers the screen below.
        Intent intent = new Intent().putExtra("data reset main activity", false);
        ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class, intent).setup();
        settle();
        press(controller.get(), "1234=");
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}
