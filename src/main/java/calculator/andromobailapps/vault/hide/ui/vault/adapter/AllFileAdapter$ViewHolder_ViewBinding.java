/*
 * Wires and releases the views of one AllFileAdapter row. The constructor looks up each child of
 * the row by id and stores it in the matching holder field, and unbind clears those fields again.
 * Every lookup is required, so a row layout that lacks any of these ids throws an exception when
 * the holder is built.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null so that a second call can be detected.
   */
  private AllFileAdapter.ViewHolder target;

  @UiThread
  public AllFileAdapter$ViewHolder_ViewBinding(AllFileAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imChecked = Utils.findRequiredViewAsType(source, R.id.im_checked, "field 'imChecked'", CircleImageView.class);
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.imNext = Utils.findRequiredViewAsType(source, R.id.im_next, "field 'imNext'", ImageView.class);
    // The container is stored as a plain View, so no type cast is checked for it.
    target.llContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFileAdapter.ViewHolder target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imChecked = null;
    target.imIcon = null;
    target.imNext = null;
    target.llContainer = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvTotal = null;
  }
}
