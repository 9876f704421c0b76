/*
 * Binds SortFolderFragment's loading ProgressBar and rcvFolder RecyclerView from an inflated view
 * with ButterKnife, and unbind sets both fields back to null. Call the constructor before unbind,
 * and call unbind only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class SortFolderFragment_ViewBinding implements Unbinder {
  private SortFolderFragment target;

  @UiThread
  public SortFolderFragment_ViewBinding(SortFolderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id or the view has another type, so the
    // layout must contain both views.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.rcvFolder = null;
  }
}
