/*
 * Binds NewConfirmDeleteDialog's message view and wires its Cancel and OK views to onCancel and
 * onOK through debounced listeners. The one-argument constructor searches the window's decor view,
 * so it finds the ids only after the dialog's content view is set. unbind clears the field and
 * both listeners, and fails if it is run twice.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds the message view and both button clicks of NewConfirmDeleteDialog.
 */
public class NewConfirmDeleteDialog_ViewBinding implements Unbinder {
  private NewConfirmDeleteDialog target;

  /**
   * tvCancel and tvOk hold the button views only so their listeners can be removed; the dialog has
   * no fields for them.
   */
  private View tvCancel;

  private View tvOk;

  @UiThread
  public NewConfirmDeleteDialog_ViewBinding(NewConfirmDeleteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConfirmDeleteDialog_ViewBinding(final NewConfirmDeleteDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  public void unbind() {
    NewConfirmDeleteDialog target = this.target;
    // A null target means the binding is already cleared, so a second call throws before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
