/*
 * Binds NoteFragment's layout through ButterKnife. The constructor looks up each required view in
 * source, assigns it to the fragment's field, and routes clicks on five views to
 * NoteFragment.click. unbind clears all of this and can run only once. The binder must be built
 * with the inflated layout before the fragment touches its bound fields.
 */
package calculator.andromobailapps.vault.hide.ui.note;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.SearchViewComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class NoteFragment_ViewBinding implements Unbinder {
  private NoteFragment target;

  /**
   * Views with click listeners are kept so that unbind can detach the listeners.
   */
  private View view7f0a00b6;

  private View view7f0a00b8;

  private View view7f0a00b7;

  private View view7f0a00b5;

  private View view7f0a00ad;

  public NoteFragment_ViewBinding(final NoteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method when the layout lacks
    // the id, so the layout and the fragment fields must stay in step.
    view = Utils.findRequiredView(source, R.id.fab_confirm_delete, "field 'mFloatButtonDelete' and method 'click'");
    target.mFloatButtonDelete = Utils.castView(view, R.id.fab_confirm_delete, "field 'mFloatButtonDelete'", FloatingActionButton.class);
    view7f0a00b6 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so rapid taps lead to
    // a single call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_grid, "field 'imvGrid' and method 'click'");
    target.imvGrid = Utils.castView(view, R.id.imv_grid, "field 'imvGrid'", ImageView.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_list, "field 'imvList' and method 'click'");
    target.imvList = Utils.castView(view, R.id.imv_list, "field 'imvList'", ImageView.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_creat_note, "field 'mFloatButton' and method 'click'");
    target.mFloatButton = Utils.castView(view, R.id.fab_creat_note, "field 'mFloatButton'", FloatingActionButton.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are only looked up and cast to their field type.
    target.mSearchViewComponent = Utils.findRequiredViewAsType(source, R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.rcvNote = Utils.findRequiredViewAsType(source, R.id.rcv_note, "field 'rcvNote'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvNoNote = Utils.findRequiredViewAsType(source, R.id.tv_no_note, "field 'tvNoNote'", TextView.class);
    // im_back_search has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.im_back_search, "method 'click'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the fragment drop its references to the old view hierarchy.
    target.mFloatButtonDelete = null;
    target.imvGrid = null;
    target.imvList = null;
    target.mFloatButton = null;
    target.mSearchViewComponent = null;
    target.mToolbar = null;
    target.rcvNote = null;
    target.toolbarTitle = null;
    target.tvNoNote = null;

    // Removing the listeners stops the views from holding this binder and, through it, the
    // fragment.
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
  }
}
