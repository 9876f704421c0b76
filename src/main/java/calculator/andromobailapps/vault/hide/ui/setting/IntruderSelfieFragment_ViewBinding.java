/*
 * Connects IntruderSelfieFragment's progress bar, list and empty-text fields to views in the
 * inflated layout, and clears them again. The constructor looks up each id in source and fails if
 * a view is missing or has the wrong type. unbind nulls the fields and may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class IntruderSelfieFragment_ViewBinding implements Unbinder {
  private IntruderSelfieFragment target;

  public IntruderSelfieFragment_ViewBinding(IntruderSelfieFragment target, View source) {
    this.target = target;

    target.prgLoading = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'prgLoading'", ProgressBar.class);
    target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    IntruderSelfieFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgLoading = null;
    target.rcvData = null;
    target.tvNoData = null;
  }
}
