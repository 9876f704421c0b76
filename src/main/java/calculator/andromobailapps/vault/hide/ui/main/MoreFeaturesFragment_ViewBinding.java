/*
 * Looks up the five views that MoreFeaturesFragment uses, assigns them to its fields and clears
 * them again in unbind. A lookup throws if an id is missing or the view has another class. unbind
 * throws if called a second time, since it nulls target on its first run.
 */
package calculator.andromobailapps.vault.hide.ui.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class MoreFeaturesFragment_ViewBinding implements Unbinder {
  private MoreFeaturesFragment target;

  public MoreFeaturesFragment_ViewBinding(MoreFeaturesFragment target, View source) {
    this.target = target;

    target.about = Utils.findRequiredViewAsType(source, R.id.about_fun, "field 'about'", CardView.class);
    target.breaksIn = Utils.findRequiredViewAsType(source, R.id.breaks_in_fun, "field 'breaksIn'", CardView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.container, "field 'main'", RelativeLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note_fun, "field 'note'", CardView.class);
    target.recycleBin = Utils.findRequiredViewAsType(source, R.id.recycle_bin_fun, "field 'recycleBin'", CardView.class);
  }

  @Override
  public void unbind() {
    MoreFeaturesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above catches a repeated call.
    this.target = null;

    target.about = null;
    target.breaksIn = null;
    target.main = null;
    target.note = null;
    target.recycleBin = null;
  }
}
