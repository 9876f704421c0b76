/*
 * Wires ConfirmDeleteDialog's cancel and OK views to its onCancel and onOK methods, as
 * ButterKnife.bind does for a dialog. No dialog fields are assigned because the dialog declares no
 * bound views. unbind detaches both listeners and may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ConfirmDeleteDialog_ViewBinding implements Unbinder {
  private ConfirmDeleteDialog target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(ConfirmDeleteDialog target) {
    // The search starts at the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDeleteDialog_ViewBinding(final ConfirmDeleteDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_cancel; the text names the bound method in that message.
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
    // Nulling target marks the binding as cleared, so a second call throws before it reaches the
    // already-nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
