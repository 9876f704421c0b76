/*
 * Connects ResetPasswordActivity's annotated fields and its click handler to views in the
 * activity's layout, using ButterKnife's helpers. The constructor looks up each view by id, stores
 * it in the activity, and routes clicks on the two eye icons and the OK button to the activity's
 * click method. unbind reverses all of this, and it can run only once.
 */
package calculator.andromobailapps.vault.hide.ui.resetpass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseActivity_ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from binding until unbind; unbind uses null to detect a second call.
     */
    private ResetPasswordActivity target;

    /**
     * These view references are kept only so that unbind can remove the listeners set on them.
     */
    private View imConfirmPassView;
    private View imNewPassView;
    private View btnOkView;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout, so the layout and the annotations must stay in step.
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
        target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
        target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPass' and method 'click'");
        target.imConfirmPass = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPass'", ImageView.class);
        imConfirmPassView = view;
        // The debouncing listener filters out rapid repeated clicks before passing the clicked
        // view to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
        target.imNewPass = Utils.castView(view, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
        imNewPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.llConfirmQuestion = Utils.findRequiredView(source, R.id.ll_confirm_question, "field 'llConfirmQuestion'");
        target.llNewPassword = Utils.findRequiredView(source, R.id.ll_new_password, "field 'llNewPassword'");
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        // The OK button has no field in the activity, so only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtAnswer = null;
        target.edtConfirmPass = null;
        target.edtNewPass = null;
        target.imConfirmPass = null;
        target.imNewPass = null;
        target.llConfirmQuestion = null;
        target.llNewPassword = null;
        target.tvQuestion = null;

        // Removing each listener stops the views from calling back into the activity after
        // unbinding.
        imConfirmPassView.setOnClickListener(null);
        imConfirmPassView = null;

        imNewPassView.setOnClickListener(null);
        imNewPassView = null;

        btnOkView.setOnClickListener(null);
        btnOkView = null;

        // The base class unbinds its own bindings last.
        super.unbind();
    }
}
