/*
 * Binds the four views of one browser list row to the holder's fields by resource id, and clears
 * them again on unbind. Each lookup throws an exception naming the field if its view is absent or
 * of another type, so the row layout must keep all four ids.
 */
package calculator.andromobailapps.vault.hide.ui.browser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class BrowserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrowserAdapter.ViewHolder target;

  @UiThread
  public BrowserAdapter$ViewHolder_ViewBinding(BrowserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", RelativeLayout.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so any second call to unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
    target.llImage = null;
    target.tvFirst = null;
    target.tvTitle = null;
  }
}
