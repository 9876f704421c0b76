/*
 * Looks up five views of a FolderAdapter list row by id and stores them in the ListViewHolder
 * fields. unbind nulls each field and the held holder, so it can run only once before it throws
 * IllegalStateException.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class FolderAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private FolderAdapter.ListViewHolder target;

  public FolderAdapter$ListViewHolder_ViewBinding(FolderAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.bgr = Utils.findRequiredView(source, R.id.bgr, "field 'bgr'");
    // The field called imvFile is filled from the view with id imv_header, not imv_file, which
    // matches the @BindView on ListViewHolder.
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvFile'", ImageView.class);
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgr = null;
    target.imvFile = null;
    target.imvInfo = null;
    target.tvTitle = null;
    target.tvTotal = null;
  }
}
