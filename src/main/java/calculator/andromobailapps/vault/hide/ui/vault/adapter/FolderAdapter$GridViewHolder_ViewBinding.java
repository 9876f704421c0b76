/*
 * Looks up six views of a FolderAdapter grid row by id and stores them in the matching
 * GridViewHolder fields. bgr is taken as a plain View, and the other five are checked against the
 * types their fields declare. unbind nulls every field and drops the held holder, and it throws
 * IllegalStateException if it is called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class FolderAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private FolderAdapter.GridViewHolder target;

  public FolderAdapter$GridViewHolder_ViewBinding(FolderAdapter.GridViewHolder target, View source) {
    this.target = target;

    // findRequiredView does no type check, which fits bgr being declared as View.
    target.bgr = Utils.findRequiredView(source, R.id.bgr, "field 'bgr'");
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    target.lnImage = Utils.findRequiredViewAsType(source, R.id.ln_image, "field 'lnImage'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Any id missing from the inflated layout makes construction fail with a message naming the
    // field.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.bgr = null;
    target.imvFile = null;
    target.imvInfo = null;
    target.lnImage = null;
    target.tvTitle = null;
    target.tvTotal = null;
  }
}
