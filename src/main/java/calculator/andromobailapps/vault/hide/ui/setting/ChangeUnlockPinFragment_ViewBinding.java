/*
 * Connects ChangeUnlockPinFragment to its layout. It fills the three pin fields and three eye
 * icons, and sends clicks on the icons and the done button to the fragment's click method, which
 * tells them apart by view id. The done button is looked up only to attach its listener, so it has
 * no field in the fragment. unbind clears the six fields and all four listeners, and a second call
 * throws.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ChangeUnlockPinFragment_ViewBinding implements Unbinder {
  private ChangeUnlockPinFragment target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View imConfirmPassView;

  private View imNewPassView;

  private View imOriginPassView;

  private View btnDoneView;

  public ChangeUnlockPinFragment_ViewBinding(final ChangeUnlockPinFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change must keep these ids and classes.
    target.edtConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
    target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
    target.edtOriginPass = Utils.findRequiredViewAsType(source, R.id.edt_origin_pass, "field 'edtOriginPass'", EditText.class);
    // For each icon, one lookup fills both the field and the listener, and castView checks the
    // type before the field is set.
    view = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPass' and method 'click'");
    target.imConfirmPass = Utils.castView(view, R.id.im_confirm_passs, "field 'imConfirmPass'", ImageView.class);
    imConfirmPassView = view;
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
    view = Utils.findRequiredView(source, R.id.im_origin_passs, "field 'imOriginPass' and method 'click'");
    target.imOriginPass = Utils.castView(view, R.id.im_origin_passs, "field 'imOriginPass'", ImageView.class);
    imOriginPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUnlockPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtConfirmPass = null;
    target.edtNewPass = null;
    target.edtOriginPass = null;
    target.imConfirmPass = null;
    target.imNewPass = null;
    target.imOriginPass = null;

    // Listeners are removed after the fields are cleared; the views may still exist, and without
    // this they would keep holding and calling the fragment.
    imConfirmPassView.setOnClickListener(null);
    imConfirmPassView = null;
    imNewPassView.setOnClickListener(null);
    imNewPassView = null;
    imOriginPassView.setOnClickListener(null);
    imOriginPassView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
