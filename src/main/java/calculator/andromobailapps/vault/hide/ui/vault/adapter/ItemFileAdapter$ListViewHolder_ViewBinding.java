/*
 * Wires the four views of a file-list row into an ItemFileAdapter.ListViewHolder and releases them
 * again. The constructor finds each view by id inside the row's root view and stores it in the
 * holder's fields. unbind nulls those fields and can succeed only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ItemFileAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ItemFileAdapter.ListViewHolder target;

  /**
   * Image and title use required lookups, which throw when the id is absent. Date and size use
   * optional lookups, which leave the field null instead.
   */
  public ItemFileAdapter$ListViewHolder_ViewBinding(ItemFileAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.imvHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvHeader'", ImageView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_dates, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findOptionalViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFileAdapter.ListViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeader = null;
    target.tvDate = null;
    target.tvSize = null;
    target.tvTitle = null;
  }
}
