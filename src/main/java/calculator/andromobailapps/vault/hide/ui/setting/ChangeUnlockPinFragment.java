/*
 * Screen for changing the unlock pin. On start-up it loads the stored ResultCalculator on an IO
 * thread and keeps it for checks on the main thread. Pressing done validates the three fields and
 * compares the current pin field with the stored result. Only on a match does it save the new pin,
 * show a toast and leave the screen. Each of the three eye icons toggles whether its field is
 * masked. A done press made before the load has delivered a value is rejected as a wrong pin.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.datasource.DataSource;
import calculator.andromobailapps.vault.hide.database.entity.ResultCalculator;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ChangeUnlockPinFragment extends BaseFragment {
    @BindView(R.id.edt_confirm_pass)
    EditText edtConfirmPass;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.edt_origin_pass)
    EditText edtOriginPass;
    @BindView(R.id.im_confirm_passs)
    ImageView imConfirmPass;
    @BindView(R.id.im_new_passs)
    ImageView imNewPass;
    @BindView(R.id.im_origin_passs)
    ImageView imOriginPass;
    /**
     * Set in initViewModel and used by initData and changePassword, so initViewModel must run
     * before them.
     */
    private DataSource mDataSource;
    /**
     * The latest loaded record, which stays null until the load delivers one.
     */
    private ResultCalculator mResultCalculator;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_change_unlock;
    }

    @Override
    public void initViewModel() {
        this.mDataSource = Injection.providerNoteDataSource();
    }

    @Override
    public void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.change_unlock_pin));
        getToolbar().setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // Loading runs on the IO scheduler and results arrive on the main thread. Errors go to
        // ErrorConsumer.INSTANCE and completion goes to LoadCompleteAction.INSTANCE.
        this.compositeDisposable.add(this.mDataSource.getResultCalculator().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) throws Throwable {
                ChangeUnlockPinFragment.this.onResultCalculatorLoaded((ResultCalculator) obj);
            }
        }, ErrorConsumer.INSTANCE, LoadCompleteAction.INSTANCE));
    }

    /**
     * Each delivered value replaces the previous one.
     */
    public void onResultCalculatorLoaded(ResultCalculator resultCalculator) throws Throwable {
        this.mResultCalculator = resultCalculator;
    }

    @OnClick({R.id.im_origin_passs, R.id.im_new_passs, R.id.im_confirm_passs, R.id.btn_done})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // validatePass sets its own error message, so a failed check just returns.
                if (validatePass()) {
                    ResultCalculator resultCalculator = this.mResultCalculator;
                    // A null record, as before loading finishes, fails like a wrong pin. For
                    // example, a stored "1234" and a typed "1243" put the invalid-pin error on the
                    // current field.
                    if (resultCalculator == null || !resultCalculator.result.equals(this.edtOriginPass.getText().toString())) {
                        this.edtOriginPass.setError(getString(R.string.pass_invalid));
                        return;
                    } else {
                        changePassword();
                        return;
                    }
                } else {
                    return;
                }
            case R.id.im_confirm_passs:
                // A field counts as masked when its transformation method is a
                // PasswordTransformationMethod. Setting it to null shows plain text and switches
                // the icon; otherwise masking is restored with the other icon. The two cases below
                // do the same for their own fields.
                if (this.edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    this.edtConfirmPass.setTransformationMethod(null);
                    this.imConfirmPass.setImageResource(R.drawable.ic_dark_visibility);
                    return;
                }
                this.edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
                this.imConfirmPass.setImageResource(R.drawable.ic_dark_visibility_off);
                return;
            case R.id.im_new_passs:
                if (this.edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    this.edtNewPass.setTransformationMethod(null);
                    this.imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                    return;
                }
                this.edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                this.imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                return;
            case R.id.im_origin_passs:
                if (this.edtOriginPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    this.edtOriginPass.setTransformationMethod(null);
                    this.imOriginPass.setImageResource(R.drawable.ic_dark_visibility);
                    return;
                }
                this.edtOriginPass.setTransformationMethod(new PasswordTransformationMethod());
                this.imOriginPass.setImageResource(R.drawable.ic_dark_visibility_off);
                return;
            default:
                return;
        }
    }

    private void changePassword() {
        // The new pin is saved as a new ResultCalculator record. A failed insert is only printed.
        this.compositeDisposable.add(this.mDataSource.insertResultCalculator(new ResultCalculator(this.edtNewPass.getText().toString())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            // Runs on the main thread after the insert completes.
            @Override
            public final void run() throws Throwable {
                ChangeUnlockPinFragment.this.onPasswordChanged();
            }
        }, Throwable::printStackTrace));
    }

    public void onPasswordChanged() throws Throwable {
        toast(getString(R.string.setting_update_success));
        backPress();
    }

    /**
     * Checks run in order and stop at the first failure, which alone gets an error. They test that
     * each field is filled, that the new and confirm fields have at least four characters, that
     * the new pin differs from the current one, and that confirm equals new. For example, current
     * "1234", new "12", confirm "12" fails on length at the new field. Current "1234", new "5678",
     * confirm "5679" fails at the confirm field.
     */
    private boolean validatePass() {
        if (TextUtils.isEmpty(this.edtOriginPass.getText().toString())) {
            this.edtOriginPass.setError(getString(R.string.pass_mandatory));
            return false;
        } else if (TextUtils.isEmpty(this.edtNewPass.getText().toString())) {
            this.edtNewPass.setError(getString(R.string.pass_mandatory));
            return false;
        } else if (TextUtils.isEmpty(this.edtConfirmPass.getText().toString())) {
            this.edtConfirmPass.setError(getString(R.string.pass_mandatory));
            return false;
        } else if (this.edtNewPass.getText().length() < 4) {
            this.edtNewPass.setError(getString(R.string.please_enter_dihits));
            return false;
        } else if (this.edtConfirmPass.getText().length() < 4) {
            this.edtConfirmPass.setError(getString(R.string.please_enter_dihits));
            return false;
        } else if (this.edtOriginPass.getText().toString().equals(this.edtNewPass.getText().toString())) {
            this.edtNewPass.setError(getString(R.string.pass_ducpicate));
            return false;
        } else if (this.edtConfirmPass.getText().toString().equals(this.edtNewPass.getText().toString())) {
            return true;
        } else {
            this.edtConfirmPass.setError(getString(R.string.pass_not_match));
            return false;
        }
    }

    // Completion callback of the initial load; nothing to do.
    static void emptyAction() throws Throwable {
    }

    /**
     * Stateless completion action shared by the load in initData; the private constructor keeps
     * INSTANCE the only instance.
     */
    static final class LoadCompleteAction implements Action {
        static final LoadCompleteAction INSTANCE =
                new LoadCompleteAction();

        private LoadCompleteAction() {
        }

        @Override
        public final void run() throws Throwable {
            ChangeUnlockPinFragment.emptyAction();
        }
    }
}
