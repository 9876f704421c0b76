/*
 * Butter Knife binding for AllFileFragment that fills mToolbar and rcvFile from the inflated view
 * and routes taps on the move button to the fragment's click method. unbind nulls the fields and
 * removes the listener, so the view no longer holds the fragment. A second unbind throws, because
 * target is cleared on the first call.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class AllFileFragment_ViewBinding implements Unbinder {
  private AllFileFragment target;

  private View btnMoveView;

  @UiThread
  public AllFileFragment_ViewBinding(final AllFileFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    target.rcvFile = Utils.findRequiredViewAsType(source, R.id.rcv_all_file, "field 'rcvFile'", RecyclerView.class);
    // The description text names the method, and is used in the exception thrown when btn_move is
    // missing.
    View view = Utils.findRequiredView(source, R.id.btn_move, "method 'click'");
    btnMoveView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // processed, so a quick double tap starts only one move.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rcvFile = null;

    // The listener is cleared so the button no longer references the fragment.
    btnMoveView.setOnClickListener(null);
    btnMoveView = null;
  }
}
