/*
 * Wires SafeSettingFragment to its layout. The two MenuItemInformation views are assigned to
 * fields and are also clickable, while inf_change_unlock_pin and inf_password_question are
 * clickable only. All four clicks go to target.click through a DebouncingOnClickListener, and each
 * clicked view is kept in a field so that unbind can detach its listener. unbind clears both view
 * fields and all four listeners, and throws if called twice.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class SafeSettingFragment_ViewBinding implements Unbinder {
  private SafeSettingFragment target;

  private View view2131362209;

  private View view2131362237;

  private View view2131362223;

  private View view2131362231;

  public SafeSettingFragment_ViewBinding(final SafeSettingFragment target, View source) {
    this.target = target;

    View view;
    // A single findRequiredView lookup serves both the field and the listener; castView then fails
    // if the view is not a MenuItemInformation.
    view = Utils.findRequiredView(source, R.id.inf_screen_off, "field 'infScreenOffAction' and method 'click'");
    target.infScreenOffAction = Utils.castView(view, R.id.inf_screen_off, "field 'infScreenOffAction'", MenuItemInformation.class);
    view2131362209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_temporary_file, "field 'infTemporaryFile' and method 'click'");
    target.infTemporaryFile = Utils.castView(view, R.id.inf_temporary_file, "field 'infTemporaryFile'", MenuItemInformation.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound only for clicks, so the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.inf_change_unlock_pin, "method 'click'");
    view2131362223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_password_question, "method 'click'");
    view2131362231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingFragment target = this.target;
    // target is nulled before anything else is cleared, so a repeat call fails here and does not
    // touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infScreenOffAction = null;
    target.infTemporaryFile = null;

    // Detaching every listener stops later clicks from calling click on a fragment whose fields
    // are already null.
    view2131362209.setOnClickListener(null);
    view2131362209 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131362223.setOnClickListener(null);
    view2131362223 = null;
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
  }
}
