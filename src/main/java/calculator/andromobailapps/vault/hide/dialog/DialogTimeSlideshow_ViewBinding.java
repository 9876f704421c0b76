/*
 * Connects a DialogTimeSlideshow to its inflated views: it finds the seek bar and the total label
 * by id and stores them in the dialog's fields, then wires Cancel to click and OK to clickOK. The
 * two click views are kept so unbind can remove their listeners. unbind works once and throws on a
 * second call.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class DialogTimeSlideshow_ViewBinding implements Unbinder {
  private DialogTimeSlideshow target;

  private View viewCancel;
  private View viewOk;

  public DialogTimeSlideshow_ViewBinding(DialogTimeSlideshow target) {
    // Looks in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogTimeSlideshow_ViewBinding(final DialogTimeSlideshow target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the message, if the id is absent or the view is not a SeekBar.
    target.sbTime = Utils.findRequiredViewAsType(source, R.id.sb_time, "field 'sbTime'", SeekBar.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOK'");
    viewOk = view;
    // Debouncing ignores repeat clicks until the main thread resets it, so a fast double tap
    // reports the slider value once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK();
      }
    });
  }

  @Override
  public void unbind() {
    DialogTimeSlideshow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.sbTime = null;
    target.tvTimeTotal = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
