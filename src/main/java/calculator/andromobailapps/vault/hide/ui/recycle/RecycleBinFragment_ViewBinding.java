/*
 * Binds RecycleBinFragment's three view fields to views found by id under the given root, and
 * clears them again on unbind.
 */
package calculator.andromobailapps.vault.hide.ui.recycle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {
  private RecycleBinFragment target;

  public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated type, and names the field in
    // the failure message.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecycleBinFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.mToolbar = null;
    target.rcvFile = null;
  }
}
