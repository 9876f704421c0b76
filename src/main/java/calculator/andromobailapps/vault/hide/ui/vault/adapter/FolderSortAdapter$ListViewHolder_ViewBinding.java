/*
 * Looks up four views of a FolderSortAdapter row by id and stores them in the ListViewHolder
 * fields. The header image must be a CircleImageView, and the bind fails with a message naming the
 * field if any view is missing or of the wrong type. unbind nulls each field and can run only
 * once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FolderSortAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private FolderSortAdapter.ListViewHolder target;

  public FolderSortAdapter$ListViewHolder_ViewBinding(FolderSortAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // The field called imvFile comes from the view with id imv_header, and the cast to
    // CircleImageView is checked when the binding is built.
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvFile'", CircleImageView.class);
    target.imvInfo = Utils.findRequiredViewAsType(source, R.id.imv_info, "field 'imvInfo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderSortAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind throw instead of silently doing nothing.
    this.target = null;

    target.imvFile = null;
    target.imvInfo = null;
    target.tvTitle = null;
    target.tvTotal = null;
  }
}
