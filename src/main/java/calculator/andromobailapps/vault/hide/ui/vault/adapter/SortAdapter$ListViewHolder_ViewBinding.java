/*
 * Binds the RadioButton with id rd into a SortAdapter row holder, and clears it again on unbind.
 * Unbind works once; a second call throws.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class SortAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ListViewHolder target;

  public SortAdapter$ListViewHolder_ViewBinding(SortAdapter.ListViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception thrown when the view is missing or is
    // not a RadioButton.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.rd, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SortAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
