/*
 * Binds RecoveryQuestionFragment's two edit fields and two text views, and sends clicks on btn_ok
 * and im_menu to its click method. Each listener is a DebouncingOnClickListener that calls
 * target.click with the clicked view, so click decides by view id. The two clickable views are
 * kept in fields so that unbind can remove their listeners after nulling the fragment's view
 * fields. unbind throws if it is called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public class RecoveryQuestionFragment_ViewBinding implements Unbinder {
  private RecoveryQuestionFragment target;

  /**
   * Keeps the btn_ok view so unbind can detach its click listener.
   */
  private View view2131361999;

  /**
   * Keeps the im_menu view so unbind can detach its click listener.
   */
  private View view2131362177;

  public RecoveryQuestionFragment_ViewBinding(final RecoveryQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
    target.edtCustomQuestion = Utils.findRequiredViewAsType(source, R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
    target.tvDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_description_2, "field 'tvDescription2'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // btn_ok is bound only for clicks and not to a fragment field, so the lookup description names
    // the click method.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
    view2131361999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
    view2131362177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecoveryQuestionFragment target = this.target;
    // The first unbind sets target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAnswer = null;
    target.edtCustomQuestion = null;
    target.tvDescription2 = null;
    target.tvQuestion = null;

    // Removing the listeners stops later clicks from reaching the fragment once its fields are
    // null.
    view2131361999.setOnClickListener(null);
    view2131361999 = null;
    view2131362177.setOnClickListener(null);
    view2131362177 = null;
  }
}
