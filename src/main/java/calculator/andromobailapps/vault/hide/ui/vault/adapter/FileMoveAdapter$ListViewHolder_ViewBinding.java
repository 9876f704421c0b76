/*
 * Looks up the RadioButton with id rd inside a FileMoveAdapter row view and stores it in the
 * holder's rd field. unbind nulls that field and drops the held holder, so a second unbind finds
 * nothing and throws IllegalStateException.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class FileMoveAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private FileMoveAdapter.ListViewHolder target;

  public FileMoveAdapter$ListViewHolder_ViewBinding(FileMoveAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails right here, naming field 'rd', if the layout has no rd view or
    // that view is not a RadioButton.
    target.rd = Utils.findRequiredViewAsType(source, R.id.rd, "field 'rd'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileMoveAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rd = null;
  }
}
