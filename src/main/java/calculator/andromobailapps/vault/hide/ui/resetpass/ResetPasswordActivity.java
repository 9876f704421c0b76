/*
 * Lets the user replace the app password after answering the stored recovery question. initData
 * loads the question and keeps its answer. While the question panel is shown, the OK button checks
 * the typed answer and, if it matches, switches to the new-password panel. A second press then
 * validates both password fields and saves the new password. Both the Home button and a successful
 * save return to the calculator screen and finish this activity.
 */
package calculator.andromobailapps.vault.hide.ui.resetpass;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.calculator.CalculatorActivity;

import com.rengwuxian.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {

    /**
     * The question panel; whether it is shown decides which step the OK button runs.
     */
    @BindView(R.id.ll_confirm_question)
    View llConfirmQuestion;
    /**
     * The second-step panel, made visible only after a correct answer.
     */
    @BindView(R.id.ll_new_password)
    View llNewPassword;
    @BindView(R.id.edt_answer)
    MaterialEditText edtAnswer;
    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.im_confirm_passs)
    ImageView imConfirmPass;
    @BindView(R.id.im_new_passs)
    ImageView imNewPass;

    private DataSource mDataSource;
    /**
     * The stored answer, compared exactly to the typed text. It stays null if the stored answer is
     * empty, so no input can match in that case.
     */
    private String answer;

    @Override
    public TextView tvTitle() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Shows the up arrow, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Up explicitly starts the calculator screen and finishes this one.
            case android.R.id.home:
                startActivity(new Intent(this, CalculatorActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        super.initData();
        mDataSource = Injection.providerNoteDataSource();
        // The subscription goes into the base class's mDisposable. Errors are only printed, which
        // leaves the question text unchanged and the answer null.
        mDisposable.add(mDataSource.getQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question -> {
                    if (!TextUtils.isEmpty(question.question)) {
                        tvQuestion.setText(question.question);
                    }
                    if (!TextUtils.isEmpty(question.answer)) {
                        answer = question.answer;
                    }
                }, PrintStackTraceConsumer.INSTANCE, () -> {
                })
        );
    }

    @OnClick({R.id.btn_ok, R.id.im_confirm_passs, R.id.im_new_passs})
    public void click(View view) {
        switch (view.getId()) {
            // Each eye icon toggles its own field: a null transformation shows plain text, and the
            // icon swaps to match.
            case R.id.im_confirm_passs:
                if (edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtConfirmPass.setTransformationMethod(null);
                    imConfirmPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
                    imConfirmPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_new_passs:
                if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtNewPass.setTransformationMethod(null);
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                    imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.btn_ok:
                // isShown is true only while the question panel and its ancestors are visible.
                // After a correct answer hides the panel, later presses fall through to the
                // password step.
                if (llConfirmQuestion.isShown()) {
                    if (TextUtils.isEmpty(edtAnswer.getText())) {
                        edtAnswer.setError(getString(R.string.enter_answer));
                    } else {
                        // The comparison is exact and case-sensitive.
                        if (edtAnswer.getText().toString().equals(answer)) {
                            llConfirmQuestion.setVisibility(View.GONE);
                            llNewPassword.setVisibility(View.VISIBLE);
                        } else {
                            edtAnswer.setError(getString(R.string.wrong_answer));
                        }
                    }
                } else {
                    if (validatePass()) {
                        changePassword();
                    }
                }
                break;
        }
    }
    private void changePassword() {
        // Saves a ResultCalculator built from the new password text. Only completion is handled,
        // which shows a toast and returns to the calculator.
        mDisposable.add(mDataSource.insertResultCalculator(new ResultCalculator(edtNewPass.getText().toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    toast(getString(R.string.setting_update_success));
                    startActivity(new Intent(ResetPasswordActivity.this, CalculatorActivity.class));
                    finish();
                }));
    }

    /**
     * Checks run in order and stop at the first failure, marking only that field: both fields
     * non-empty, each at least 4 characters, then both equal. For example, new "1234" with confirm
     * "123" fails the length check on the confirm field.
     */
    private boolean validatePass() {
        if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
            edtNewPass.setError(getString(R.string.pass_mandatory));
            return false;
        }
        if (TextUtils.isEmpty(edtConfirmPass.getText().toString())) {
            edtConfirmPass.setError(getString(R.string.pass_mandatory));
            return false;
        }
        if (edtNewPass.getText().length() < 4) {
            edtNewPass.setError(getString(R.string.please_enter_dihits));
            return false;
        }
        if (edtConfirmPass.getText().length() < 4) {
            edtConfirmPass.setError(getString(R.string.please_enter_dihits));
            return false;
        }
        if (!edtConfirmPass.getText().toString().equals(edtNewPass.getText().toString())) {
            edtConfirmPass.setError(getString(R.string.pass_not_match));
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_reset_password;
    }
}
