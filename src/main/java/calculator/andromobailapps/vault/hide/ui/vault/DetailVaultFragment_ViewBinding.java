/*
 * Looks up the views DetailVaultFragment needs in the given root and stores twelve of them in the
 * fragment's fields. It also hooks eleven clickable views to the fragment's single onClick
 * handler, which tells them apart only by the View it receives. The constructor does every lookup
 * at once, so a layout missing any listed id fails at bind time rather than on first use. This
 * class keeps its own references to the clickable views so that unbind can detach their listeners.
 * unbind then nulls both sets of references, and may run only once per binding.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds DetailVaultFragment's views and routes clicks on the option arcs, camera, fab, action
 * button, list/grid toggles and the dim overlay to target.onClick.
 */
public class DetailVaultFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private DetailVaultFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener. The
   * five arc views are kept only here, because the fragment has no fields for them.
   */
  private View centerItemView;

  private View fabView;

  private View buttonActionView;

  private View imvListView;

  private View imvGridView;

  private View viewOptionsView;

  private View arcVideosView;

  private View arcPicturesView;

  private View arcAllfilesView;

  private View arcAudiosView;

  private View arcDocumentView;

  @UiThread
  public DetailVaultFragment_ViewBinding(final DetailVaultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing or the view has a different type.
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcvFile'", RecyclerView.class);
    View view;
    // The view is found once as a plain View, cast for the fragment's field, and the same
    // reference is kept for listener removal. The description string only feeds the exception
    // message.
    view = Utils.findRequiredView(source, R.id.center_item, "field 'centerItem' and method 'onClick'");
    target.centerItem = Utils.castView(view, R.id.center_item, "field 'centerItem'", ImageView.class);
    centerItemView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread. A fast double tap therefore reaches onClick once, and the shared
    // flag spans all the debounced views, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_button, "field 'buttonAction' and method 'onClick'");
    target.buttonAction = Utils.castView(view, R.id.action_button, "field 'buttonAction'", ConstraintLayout.class);
    buttonActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // loading is only a field; it gets no click listener.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'onClick'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    imvListView = view;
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
    target.tvSL = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSL'", TextView.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lnOptions = Utils.findRequiredViewAsType(source, R.id.ln_options, "field 'lnOptions'", LinearLayout.class);
    // viewOptions is stored as a plain View, so no cast is needed. Taps on it also go to the
    // shared onClick.
    view = Utils.findRequiredView(source, R.id.view_options, "field 'viewOptions' and method 'onClick'");
    target.viewOptions = view;
    viewOptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The arc views have no field on the fragment, so onClick can identify them only through the
    // clicked View it is passed.
    view = Utils.findRequiredView(source, R.id.arc_videos, "method 'onClick'");
    arcVideosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_pictures, "method 'onClick'");
    arcPicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_allfiles, "method 'onClick'");
    arcAllfilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_audios, "method 'onClick'");
    arcAudiosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arc_document, "method 'onClick'");
    arcDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field marks the binding as cleared first,
    // while the rest of the method can still reach the fragment to clear its fields.
    DetailVaultFragment target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree it was bound to.
    target.rcvFile = null;
    target.centerItem = null;
    target.fab = null;
    target.buttonAction = null;
    target.loading = null;
    target.imvList = null;
    target.imvGrid = null;
    target.tvSL = null;
    target.tvMove = null;
    target.tvCount = null;
    target.lnOptions = null;
    target.viewOptions = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture target.
    centerItemView.setOnClickListener(null);
    centerItemView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;
    imvListView.setOnClickListener(null);
    imvListView = null;
    imvGridView.setOnClickListener(null);
    imvGridView = null;
    viewOptionsView.setOnClickListener(null);
    viewOptionsView = null;
    arcVideosView.setOnClickListener(null);
    arcVideosView = null;
    arcPicturesView.setOnClickListener(null);
    arcPicturesView = null;
    arcAllfilesView.setOnClickListener(null);
    arcAllfilesView = null;
    arcAudiosView.setOnClickListener(null);
    arcAudiosView = null;
    arcDocumentView.setOnClickListener(null);
    arcDocumentView = null;
  }
}
