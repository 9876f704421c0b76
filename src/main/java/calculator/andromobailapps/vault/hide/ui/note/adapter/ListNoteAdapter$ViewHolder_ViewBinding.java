/*
 * Fills the note-list row holder's view fields and routes taps and long presses on the row
 * container to the holder's itemClick and longClickItem. The constructor does every lookup and
 * listener hookup at once. unbind undoes it by nulling the fields and detaching both listeners
 * from the remembered row view.
 */
package calculator.andromobailapps.vault.hide.ui.note.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ListNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListNoteAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click and long-click listeners it set on the row container.
   */
  private View llMainView;

  public ListNoteAdapter$ViewHolder_ViewBinding(ListNoteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.containerSelect = Utils.findRequiredViewAsType(source, R.id.container_select, "field 'containerSelect'", RelativeLayout.class);
    target.rdSelect = Utils.findRequiredViewAsType(source, R.id.rd_select, "field 'rdSelect'", RadioButton.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The text names both bound methods so that ButterKnife's error message for a missing row
    // container points at them.
    View view = Utils.findRequiredView(source, R.id.ll_main, "method 'itemClick' and method 'longClickItem'");
    llMainView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap opens a note once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value becomes the long-press result; true marks the press consumed
        // so no ordinary click follows it.
        return target.longClickItem();
      }
    });
  }

  @Override
  public void unbind() {
    ListNoteAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSelect = null;
    target.rdSelect = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvTitle = null;

    llMainView.setOnClickListener(null);
    llMainView.setOnLongClickListener(null);
    llMainView = null;
  }
}
