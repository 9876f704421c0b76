/*
 * Keeps calculator state in input, operand and operation, and lock state in pin, newPin and
 * pinLoaded. Every button goes through onClick to type, operate or equal. equal touches the PIN
 * only when no operation is pending: with no stored PIN it runs the two-step setNewPin, otherwise
 * checkPin. The PIN loads from the database asynchronously in initData and again in onRestart.
 * Fingerprint listening starts in onResume and is cancelled in onPause.
 */
package calculator.andromobailapps.vault.hide.ui.calculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.resetpass.ResetPasswordActivity;
import calculator.andromobailapps.vault.hide.ui.resetpass.SetRecoveryQuestionActivity;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A working calculator that is also the lock screen: the stored PIN followed by "=" opens the vault.
 * On the first run the PIN typed twice (each time followed by "=") is stored. The PIN is confirmed with the
 * press chosen in "select press unlock"; wrong entries can take an intruder selfie, and a fingerprint can unlock.
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each id's index in the array is its digit, so onClick turns the matching index straight into
     * text.
     */
    private static final int[] DIGITS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    private TextView tvDisplay;
    private TextView tvHint;

    private DataSource mDataSource;

    /** The number being typed, or the last result. */
    private String input = "";
    /**
     * Set after "=" shows a result, so the next digit starts a new number instead of appending to
     * the result.
     */
    private boolean resultShown;
    /**
     * The left-hand value; chained operators fold into it.
     */
    private Number operand;
    private Operation operation;

    /**
     * Stays false until the database query ends; until then pin is null, so "=" neither stores nor
     * checks a PIN.
     */
    private boolean pinLoaded;
    /** The stored PIN; null while none is stored. */
    private String pin;
    /** First run: the PIN typed once, waiting to be typed again. */
    private String newPin;
    /**
     * Counts wrong PINs since the last selfie; it lives only in memory, so a recreated activity
     * starts again from 0.
     */
    private int wrongEntries;
    private CancellationSignal fingerprintSignal;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_calculator;
    }

    @Override
    public TextView tvTitle() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        tvDisplay = findViewById(R.id.tv_display);
        tvHint = findViewById(R.id.tv_hint);
        for (int id : DIGITS)
            findViewById(id).setOnClickListener(this);
        for (int id : new int[]{R.id.btn_dot, R.id.btn_add, R.id.btn_sub, R.id.btn_mul, R.id.btn_div, R.id.btn_equal, R.id.btn_clear})
            findViewById(id).setOnClickListener(this);
        // Returning false leaves the press unconsumed, so when the long press is not the chosen
        // unlock press, the release still reaches onClick and equal.
        findViewById(R.id.btn_equal).setOnLongClickListener(v -> {
            if (operation != null || !isUnlockPress(true))
                return false;
            checkPin();
            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calculator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_forgot_pin) {
            startActivity(new Intent(this, ResetPasswordActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fingerprint unlock needs API 23 or later and the "unlock finger" preference switched on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !PreferencesHelper.getBoolean("unlock finger", false))
            return;
        FingerprintManager fingerprintManager = getSystemService(FingerprintManager.class);
        // With no sensor or no enrolled finger, the screen quietly offers no fingerprint unlock.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected() || !fingerprintManager.hasEnrolledFingerprints())
            return;
        // A fresh signal on each resume lets onPause cancel exactly this listening session.
        fingerprintSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                // A match does nothing until a PIN is loaded, so the fingerprint cannot skip
                // first-run PIN setup.
                if (pin != null)
                    unlock();
            }

            @Override
            public void onAuthenticationFailed() {
                // onAuthenticationFailed fires for each unrecognised finger, and by default it
                // sends the user to the home screen.
                if (PreferencesHelper.getBoolean("go home when unlock finger error", true))
                    goToHomeScreen();
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling releases the sensor while the screen is not in the foreground.
        if (fingerprintSignal != null)
            fingerprintSignal.cancel();
        fingerprintSignal = null;
    }

    @Override
    public void initData() {
        super.initData();
        mDataSource = Injection.providerNoteDataSource();
        loadPin();
    }

    /** Reads the stored PIN again on coming back, so that a PIN reset meanwhile applies here too. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadPin();
    }

    /** A lock screen opened over the unlocked app leaves for the home screen instead of revealing it. */
    @Override
    public void onBackPressed() {
        // A missing extra counts as true, so only a screen started with the extra set to false
        // sends back to the home screen.
        if (getIntent().getBooleanExtra("data reset main activity", true))
            super.onBackPressed();
        else
            goToHomeScreen();
    }

    private void loadPin() {
        // A row sets pin. An empty completion means no PIN is stored, so the set-PIN hint appears.
        // An error is only printed and leaves pinLoaded false.
        mDisposable.add(mDataSource.getResultCalculator()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCalculator -> {
                    pin = resultCalculator.result;
                    pinLoaded = true;
                }, Throwable::printStackTrace, () -> {
                    pinLoaded = true;
                    tvHint.setText(R.string.calculator_set_pin);
                }));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Linear scan of the ten digit ids; i is the digit typed.
        for (int i = 0; i < DIGITS.length; i++) {
            if (DIGITS[i] == id) {
                type(String.valueOf(i));
                return;
            }
        }
        switch (id) {
            case R.id.btn_dot:
                // A number takes at most one dot; on empty input or after a result, the dot starts
                // "0.".
                if (!input.contains("."))
                    type(input.isEmpty() || resultShown ? "0." : ".");
                break;
            case R.id.btn_add:
                operate(new Addition());
                break;
            case R.id.btn_sub:
                operate(new Subtraction());
                break;
            case R.id.btn_mul:
                operate(new Multiplication());
                break;
            case R.id.btn_div:
                operate(new Division());
                break;
            case R.id.btn_equal:
                equal();
                break;
            case R.id.btn_clear:
                input = "";
                operand = null;
                operation = null;
                tvDisplay.setText("0");
                break;
        }
    }

    private void type(String text) {
        // After a result, typing replaces it: "5" after a shown "12" gives "5", not "125".
        if (resultShown) {
            input = "";
            resultShown = false;
        }
        input += text;
        tvDisplay.setText(input);
    }

    private void operate(Operation next) {
        // With nothing typed, an operator only replaces the pending one, so "5 + -" subtracts.
        if (!input.isEmpty()) {
            Number value = Double.parseDouble(input);
            // "2 + 3 *" first sets operand to 2.0 and shows "2.0"; at "*" it computes format(5.0),
            // shows "5" and waits for the next number.
            operand = operation != null && operand != null ? operation.doCalculation(operand, value) : value;
            input = "";
            tvDisplay.setText(String.valueOf(operand));
        }
        operation = next;
    }

    private void equal() {
        // With an operation pending but no second number, "=" does nothing and keeps the
        // operation.
        if (operation != null) {
            if (operand != null && !input.isEmpty()) {
                // 7 / 2 shows "3.5" and 6 / 2 shows "3", because format returns whole results as
                // long.
                input = String.valueOf(operation.doCalculation(operand, Double.parseDouble(input)));
                tvDisplay.setText(input);
                resultShown = true;
                operand = null;
                operation = null;
            }
        } else if (pinLoaded && pin == null) {
            setNewPin();
        } else if (isUnlockPress(false)) {
            checkPin();
        }
    }

    /** Whether a tap (or a long press) on "=" is the press chosen to confirm the PIN. */
    private boolean isUnlockPress(boolean longPress) {
        // Both sides are ids from Config.lstSelectPress: entry 0 stands for a long press and entry
        // 1 for a tap, and the tap is the default.
        return PreferencesHelper.getInt("select press unlock", Config.lstSelectPress[1].getId())
                == Config.lstSelectPress[longPress ? 0 : 1].getId();
    }

    private void checkPin() {
        // No stored PIN or nothing typed means no check, and no wrong entry is counted.
        if (pin == null || input.isEmpty())
            return;
        // This is an exact string match, so a calculated result also unlocks: "1000 + 234 =" shows
        // "1234", and a further "=" matches a PIN of 1234. "01234" does not match.
        if (input.equals(pin)) {
            unlock();
        } else if (PreferencesHelper.getBoolean("intruder selfie", false)) {
            // The stored value is an index into lstIncorrectPasswordEntries, and that entry's
            // title gives the count; with a title of "3", the third wrong entry takes the photo
            // and resets the counter.
            int entries = PreferencesHelper.getInt("intruder selfie entries", Config.lstIncorrectPasswordEntries[1].getId());
            if (++wrongEntries >= Integer.parseInt(Config.lstIncorrectPasswordEntries[entries].getTitle())) {
                wrongEntries = 0;
                takeIntruderSelfie(input);
            }
        }
    }

    /** Takes a photo with the front camera into Config.PATH_INTRUDER_SELFIE as selfie_<time>_<typed PIN>.jpg. */
    private void takeIntruderSelfie(String typed) {
        // Without camera permission no photo is taken, and none is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first front-facing camera is used; the method returns after trying it, whether
        // or not it succeeded.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT)
                continue;
            try {
                Camera camera = Camera.open(i);
                // The preview runs on an unseen SurfaceTexture, because the camera must be
                // previewing before takePicture.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
                camera.takePicture(null, null, (data, taken) -> {
                    // The camera is released inside the JPEG callback, once the picture data has
                    // arrived.
                    taken.release();
                    File folder = new File(Config.PATH_INTRUDER_SELFIE);
                    folder.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(new File(folder, "selfie_" + System.currentTimeMillis() + "_" + typed + ".jpg"))) {
                        out.write(data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                // A failure to open or start the camera is only printed.
                e.printStackTrace();
            }
            return;
        }
    }

    private void setNewPin() {
        String typed = input;
        input = "";
        tvDisplay.setText("0");
        // Only four or more digits are accepted; a rejected entry keeps any first entry already in
        // newPin.
        if (typed.length() < 4 || !typed.matches("[0-9]+")) {
            toast(getString(R.string.please_enter_dihits));
        } else if (newPin == null) {
            newPin = typed;
            tvHint.setText(R.string.calculator_confirm_pin);
        } else if (!newPin.equals(typed)) {
            // A mismatch throws away the first entry, so both steps start again.
            newPin = null;
            tvHint.setText(R.string.calculator_set_pin);
            toast(getString(R.string.pass_not_match));
        } else {
            // Once the PIN is saved, the recovery-question screen opens; finish() keeps back from
            // returning to PIN setup.
            mDisposable.add(mDataSource.insertResultCalculator(new ResultCalculator(typed))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        startActivity(new Intent(this, SetRecoveryQuestionActivity.class));
                        finish();
                    }, Throwable::printStackTrace));
        }
    }

    /** A lock after the screen came on (extra false) returns to the screen below; otherwise the vault starts. */
    private void unlock() {
        // A missing extra counts as true, so the vault starts.
        if (getIntent().getBooleanExtra("data reset main activity", true))
            startActivity(new Intent(this, ActivityMain.class));
        finish();
    }
}
