package calculator.andromobailapps.vault.hide.ui.calculator;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.resetpass.SetRecoveryQuestionActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A working calculator that is also the lock screen: the stored PIN followed by "=" opens the vault.
 * On the first run the PIN typed twice (each time followed by "=") is stored.
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] DIGITS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    private TextView tvDisplay;
    private TextView tvHint;

    private DataSource mDataSource;

    /** The number being typed, or the last result. */
    private String input = "";
    private boolean resultShown;
    private Number operand;
    private Operation operation;

    private boolean pinLoaded;
    /** The stored PIN; null while none is stored. */
    private String pin;
    /** First run: the PIN typed once, waiting to be typed again. */
    private String newPin;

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
    }

    @Override
    public void initData() {
        super.initData();
        mDataSource = Injection.providerNoteDataSource();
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
        for (int i = 0; i < DIGITS.length; i++) {
            if (DIGITS[i] == id) {
                type(String.valueOf(i));
                return;
            }
        }
        switch (id) {
            case R.id.btn_dot:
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
        if (resultShown) {
            input = "";
            resultShown = false;
        }
        input += text;
        tvDisplay.setText(input);
    }

    private void operate(Operation next) {
        if (!input.isEmpty()) {
            Number value = Double.parseDouble(input);
            operand = operation != null && operand != null ? operation.doCalculation(operand, value) : value;
            input = "";
            tvDisplay.setText(String.valueOf(operand));
        }
        operation = next;
    }

    private void equal() {
        if (operation != null) {
            if (operand != null && !input.isEmpty()) {
                input = String.valueOf(operation.doCalculation(operand, Double.parseDouble(input)));
                tvDisplay.setText(input);
                resultShown = true;
                operand = null;
                operation = null;
            }
        } else if (pinLoaded && pin == null) {
            setNewPin();
        } else if (pin != null && input.equals(pin)) {
            unlock();
        }
    }

    private void setNewPin() {
        String typed = input;
        input = "";
        tvDisplay.setText("0");
        if (typed.length() < 4 || !typed.matches("[0-9]+")) {
            toast(getString(R.string.please_enter_dihits));
        } else if (newPin == null) {
            newPin = typed;
            tvHint.setText(R.string.calculator_confirm_pin);
        } else if (!newPin.equals(typed)) {
            newPin = null;
            tvHint.setText(R.string.calculator_set_pin);
            toast(getString(R.string.pass_not_match));
        } else {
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
        if (getIntent().getBooleanExtra("data reset main activity", true))
            startActivity(new Intent(this, ActivityMain.class));
        finish();
    }
}
