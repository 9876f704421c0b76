/*
 * Looks up the views of one FileAdapter item, stores them in the holder, and unbind clears them
 * again. Only the header image and the title are required. The other views may be missing from a
 * layout, which lets the same holder serve both the grid and the list item layouts.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class FileAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FileAdapter.ItemViewHolder target;

  @UiThread
  public FileAdapter$ItemViewHolder_ViewBinding(FileAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.imHeader = Utils.findRequiredViewAsType(source, R.id.imv_header, "field 'imHeader'", ImageView.class);
    // An optional lookup leaves its field null when the id is absent from the inflated layout,
    // which is why FileAdapter null-checks several of these fields.
    target.imvPlay = Utils.findOptionalViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tv_dates, "field 'tvDate'", TextView.class);
    target.tvDuration = Utils.findOptionalViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvSize = Utils.findOptionalViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbChecked = Utils.findOptionalViewAsType(source, R.id.imv_checked, "field 'cbChecked'", CheckBox.class);
    // This is a plain findViewById, so the field is likewise null when the layout has no such
    // view.
    target.viewAlpha = source.findViewById(R.id.view_alpha);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imHeader = null;
    target.imvPlay = null;
    target.tvDate = null;
    target.tvDuration = null;
    target.tvSize = null;
    target.tvTitle = null;
    target.cbChecked = null;
    target.viewAlpha = null;
  }
}
