/*
 * Wires the check mark, thumbnail, play icon, duration label and overlay views of a gallery video
 * cell into an ItemGalleryAdapter.VideoViewHolder. The constructor finds each view by id inside
 * the cell's root view and assigns it to the matching holder field. unbind nulls those fields and
 * can succeed only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ItemGalleryAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private ItemGalleryAdapter.VideoViewHolder target;

  /**
   * Every lookup is required, so a layout lacking any one of the five ids throws during
   * construction.
   */
  public ItemGalleryAdapter$VideoViewHolder_ViewBinding(ItemGalleryAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ItemGalleryAdapter.VideoViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvFile = null;
    target.imvPlay = null;
    target.tvDuration = null;
    target.view = null;
  }
}
