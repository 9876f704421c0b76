/*
 * Assigns SortDialog's rcv from the given root and routes debounced taps on the Cancel and OK
 * views to onCancel and onOK. The one-argument form uses the dialog window's decor view as that
 * root. unbind nulls rcv, detaches both listeners and throws if the binding was already cleared.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds the list and button clicks of SortDialog.
 */
public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  /**
   * Kept only so unbind can detach the listeners; the dialog has no fields for these buttons.
   */
  private View tvCancel;

  private View tvOk;

  @UiThread
  public SortDialog_ViewBinding(SortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortDialog_ViewBinding(final SortDialog target, View source) {
    this.target = target;

    // A missing id, or a view that is not a RecyclerView, throws IllegalStateException here during
    // binding.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_sort, "field 'rcv'", RecyclerView.class);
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
    SortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
