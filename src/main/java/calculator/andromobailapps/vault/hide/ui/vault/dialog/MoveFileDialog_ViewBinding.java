/*
 * Binds MoveFileDialog's RecyclerView, title view and two buttons, as ButterKnife.bind does for a
 * dialog, and sends button taps to onCancel and onOK. unbind clears the bound fields and listeners
 * and may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class MoveFileDialog_ViewBinding implements Unbinder {
  private MoveFileDialog target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public MoveFileDialog_ViewBinding(MoveFileDialog target) {
    // The search starts at the decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveFileDialog_ViewBinding(final MoveFileDialog target, View source) {
    this.target = target;

    // Throws unless rcv_move_file is a RecyclerView in the inflated layout; setUpdatas relies on
    // this field afterwards.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancel = view;
    // A repeat tap that lands before the first one is processed is dropped, so the listener's
    // onCancel runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  public void unbind() {
    MoveFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With rcv null, later setUpdatas calls fail. The dialog's adapter field is left as it is, so
    // getFolder still reads from the last adapter.
    target.rcv = null;
    target.tvTitle = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
