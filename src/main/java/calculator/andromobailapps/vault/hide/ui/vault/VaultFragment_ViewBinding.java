/*
 * Connects VaultFragment's @BindView fields and its onClick handler to an inflated layout using
 * ButterKnife. The constructor looks up each required view and keeps the four clickable ones so
 * their listeners can be removed later. Clicks on create, grid, list and sort all go to the single
 * target.onClick. unbind nulls the fragment's fields, detaches the four listeners, and throws if
 * called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VaultFragment_ViewBinding implements Unbinder {
  private VaultFragment target;

  /**
   * These views are kept only so unbind can remove the click listeners set in the constructor.
   */
  private View imvCreateView;

  private View imvGridView;

  private View imvListView;

  private View imvSortView;

  @UiThread
  public VaultFragment_ViewBinding(final VaultFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'constraintLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imv_create, "field 'imvCreate' and method 'onClick'");
    target.imvCreate = Utils.castView(view, R.id.imv_create, "field 'imvCreate'", FloatingActionButton.class);
    imvCreateView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives in quick
    // succession and passes the others to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'onClick'");
    target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    imvGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'onClick'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    imvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // imv_sort has no field in VaultFragment, so only the view and its listener are kept and
    // nothing is cast.
    view = Utils.findRequiredView(source, R.id.imv_sort, "method 'onClick'");
    imvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.rcvFolder = Utils.findRequiredViewAsType(source, R.id.rcv_folder, "field 'rcvFolder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VaultFragment target = this.target;
    // A second unbind finds target already cleared and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.constraintLayout = null;
    target.imvCreate = null;
    target.imvGrid = null;
    target.imvList = null;
    target.loading = null;
    target.rcvFolder = null;

    // Removing the listeners stops a detached view from calling into the fragment after its fields
    // are cleared.
    imvCreateView.setOnClickListener(null);
    imvCreateView = null;
    imvGridView.setOnClickListener(null);
    imvGridView = null;
    imvListView.setOnClickListener(null);
    imvListView = null;
    imvSortView.setOnClickListener(null);
    imvSortView = null;
  }
}
