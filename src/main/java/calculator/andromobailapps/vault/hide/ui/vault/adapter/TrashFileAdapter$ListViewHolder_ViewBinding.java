/*
 * Fills a TrashFileAdapter row holder's six view fields from the inflated row, and sets them back
 * to null on unbind. The target is dropped on the first unbind, so the binding cannot be reused
 * and a second call throws.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class TrashFileAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private TrashFileAdapter.ListViewHolder target;

  public TrashFileAdapter$ListViewHolder_ViewBinding(TrashFileAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    target.imvHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imvHeader'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_dates, "field 'tvDate'", TextView.class);
    // tvSize is the one view looked up as optional, so a layout without tv_size leaves this field
    // null instead of throwing.
    target.tvSize = Utils.findOptionalViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field cbChecked is the selection CheckBox with id imv_checked; a missing or wrongly
    // typed view throws here.
    target.cbChecked = Utils.findRequiredViewAsType(source, R.id.imv_checked, "field 'cbChecked'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TrashFileAdapter.ListViewHolder target = this.target;
    // Reading target and then nulling it makes unbind a one-time step, so the fields are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeader = null;
    target.imvPlay = null;
    target.tvDate = null;
    target.tvSize = null;
    target.tvTitle = null;
    target.cbChecked = null;
  }
}
