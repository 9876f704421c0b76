/*
 * Connects ConfirmClearCacheDialog's title view and two buttons to its field and click handlers,
 * as ButterKnife.bind does for a dialog. The constructor looks each view up by id, keeps the
 * buttons so unbind can detach their listeners, and routes taps to onCancel or onOK. unbind undoes
 * all of this and may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ConfirmClearCacheDialog_ViewBinding implements Unbinder {
  private ConfirmClearCacheDialog target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public ConfirmClearCacheDialog_ViewBinding(ConfirmClearCacheDialog target) {
    // The lookup uses the window's decor view as its root, so the content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmClearCacheDialog_ViewBinding(final ConfirmClearCacheDialog target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView; the description string names the field
    // in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancel = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // processed, so a quick double tap calls onCancel once.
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
    ConfirmClearCacheDialog target = this.target;
    // Copying to a local lets the field be cleared first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
