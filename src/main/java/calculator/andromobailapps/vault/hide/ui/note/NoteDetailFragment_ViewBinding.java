/*
 * Each lookup throws if its id is missing from source or the view has the wrong class, so the
 * layout must hold all five ids. A second unbind throws because target is nulled on the first.
 */
package calculator.andromobailapps.vault.hide.ui.note;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binds the four note views and the save button's click to onClickSave, and undoes both in unbind.
 */
public class NoteDetailFragment_ViewBinding implements Unbinder {
  private NoteDetailFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment has no field for this button.
   */
  private View fabSaveView;

  public NoteDetailFragment_ViewBinding(final NoteDetailFragment target, View source) {
    this.target = target;

    View view;
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", MaterialEditText.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", MaterialEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_save, "method 'onClickSave'");
    fabSaveView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // it, so a quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    NoteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.edtTitle = null;
    target.tvCount = null;
    target.tvTimeCreate = null;

    // Removes the listener so the button no longer refers to the fragment after unbind.
    fabSaveView.setOnClickListener(null);
    fabSaveView = null;
  }
}
