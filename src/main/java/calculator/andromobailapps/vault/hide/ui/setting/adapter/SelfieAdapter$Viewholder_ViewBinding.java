/*
 * Fills the three view fields of a SelfieAdapter.Viewholder from its item layout and clears them
 * again on unbind, which may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class SelfieAdapter$Viewholder_ViewBinding implements Unbinder {
  private SelfieAdapter.Viewholder target;

  @UiThread
  public SelfieAdapter$Viewholder_ViewBinding(SelfieAdapter.Viewholder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // description string names the field in that message.
    target.imSelfie = Utils.findRequiredViewAsType(source, R.id.im_selfie, "field 'imSelfie'", RoundedImageView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfieAdapter.Viewholder target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imSelfie = null;
    target.tvPin = null;
    target.tvTime = null;
  }
}
