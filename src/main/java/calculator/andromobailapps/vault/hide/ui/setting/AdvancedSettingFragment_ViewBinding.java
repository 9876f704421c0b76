/*
 * Connects AdvancedSettingFragment to its layout: it fills the selfie and screenshot row fields
 * and sends clicks on the selfie row to click. unbind clears both fields and the listener, and
 * throws if called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class AdvancedSettingFragment_ViewBinding implements Unbinder {
  private AdvancedSettingFragment target;

  private View intruderSelfieView;

  public AdvancedSettingFragment_ViewBinding(final AdvancedSettingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a MenuItemInformation.
    view = Utils.findRequiredView(source, R.id.inf_intruder_selfie, "field 'infIntruderSelfie' and method 'click'");
    target.infIntruderSelfie = Utils.castView(view, R.id.inf_intruder_selfie, "field 'infIntruderSelfie'", MenuItemInformation.class);
    intruderSelfieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.infProhibitScreenshot = Utils.findRequiredViewAsType(source, R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshot'", MenuItemInformation.class);
  }

  @Override
  public void unbind() {
    AdvancedSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infIntruderSelfie = null;
    target.infProhibitScreenshot = null;

    // Only the selfie row has a listener to remove; the screenshot row was bound as a field alone.
    intruderSelfieView.setOnClickListener(null);
    intruderSelfieView = null;
  }
}
