/*
 * Wires TipsDialog's Cancel and OK views to onCancel and onOK with debounced listeners, using the
 * window's decor view when no root is given. unbind detaches both listeners and throws on a second
 * call.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Attaches the two button clicks of TipsDialog; no fields are bound.
 */
public class TipsDialog_ViewBinding implements Unbinder {
  private TipsDialog target;

  /**
   * These fields exist only so unbind can remove the listeners.
   */
  private View tvCancel;

  private View tvOk;

  @UiThread
  public TipsDialog_ViewBinding(TipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipsDialog_ViewBinding(final TipsDialog target, View source) {
    this.target = target;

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
    // The target field itself is the cleared flag. The dialog has no bound fields to null, so no
    // local copy is taken before clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
