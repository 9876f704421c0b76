/*
 * Wires the check mark, thumbnail and overlay views of a gallery image cell into an
 * ItemGalleryAdapter.ImageViewHolder. The constructor finds each view by id inside the cell's root
 * view. unbind nulls the fields and can succeed only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ItemGalleryAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ItemGalleryAdapter.ImageViewHolder target;

  /**
   * All three lookups are required, so a layout lacking any of these ids throws here.
   */
  public ItemGalleryAdapter$ImageViewHolder_ViewBinding(ItemGalleryAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'imvChecked'", ImageView.class);
    target.imvFile = Utils.findRequiredViewAsType(source, R.id.imv_file, "field 'imvFile'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    ItemGalleryAdapter.ImageViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvChecked = null;
    target.imvFile = null;
    target.view = null;
  }
}
