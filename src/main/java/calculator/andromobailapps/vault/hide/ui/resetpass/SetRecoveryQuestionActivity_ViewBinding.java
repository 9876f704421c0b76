/*
 * Connects SetRecoveryQuestionActivity to its layout. After the base binding runs, it puts the
 * answer and custom question inputs and two text views into the activity's fields. It also sends
 * clicks on the OK button and the menu icon to the activity's click method. Views are looked up
 * only in the constructor and released in unbind, which may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.resetpass;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseActivity_ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public class SetRecoveryQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetRecoveryQuestionActivity target;

  private View btnOk;

  private View imMenu;

  public SetRecoveryQuestionActivity_ViewBinding(SetRecoveryQuestionActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SetRecoveryQuestionActivity_ViewBinding(final SetRecoveryQuestionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findRequiredViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    View view;
    // Both buttons share one click method, which must tell them apart by the id of the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    imMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRecoveryQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAnswer = null;
    target.edtCustomQuestion = null;
    target.tvDescription2 = null;
    target.tvQuestion = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners. The base binding is released last, reversing the constructor's order.
    btnOk.setOnClickListener(null);
    btnOk = null;
    imMenu.setOnClickListener(null);
    imMenu = null;

    super.unbind();
  }
}
