/*
 * Binds EditFolderDialog's radio group, its move and unhide radio buttons, its title view and its
 * two action buttons, as ButterKnife.bind does for a dialog. Only the cancel and OK views get
 * click listeners here, since radio selection is handled by the dialog itself. unbind nulls the
 * four view fields, detaches both listeners and throws if called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class EditFolderDialog_ViewBinding implements Unbinder {
  private EditFolderDialog target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public EditFolderDialog_ViewBinding(EditFolderDialog target) {
    // The decor view is the search root, so the content view set in onCreate must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFolderDialog_ViewBinding(final EditFolderDialog target, View source) {
    this.target = target;

    // If this lookup fails or yields something other than a RadioGroup, binding throws and
    // onCreate stops before the checked-change listener is attached.
    target.rdGR = Utils.findRequiredViewAsType(source, R.id.rd_gr, "field 'rdGR'", RadioGroup.class);
    target.rdMove = Utils.findRequiredViewAsType(source, R.id.rd_move, "field 'rdMove'", RadioButton.class);
    // The field rdUnhide is bound to the id rd_unhie, so the layout must use that exact id.
    target.rdUnhide = Utils.findRequiredViewAsType(source, R.id.rd_unhie, "field 'rdUnhide'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancel = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click is
    // processed, so a double tap on cancel reaches the listener once.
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
    EditFolderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets this.target be cleared first while the dialog's fields are still
    // reachable below.
    this.target = null;

    // After these lines, showNonEmptyOptions and setTitle on the dialog would dereference null
    // fields.
    target.rdGR = null;
    target.rdMove = null;
    target.rdUnhide = null;
    target.tvTitle = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
