/*
 * Binds a ListIconAdapter.ViewHolder to its item layout: the constructor finds im_icon under the
 * given root and stores it in imIcon, and unbind clears that field.
 */
package calculator.andromobailapps.vault.hide.dialog.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListIconAdapter.ViewHolder target;

  @UiThread
  public ListIconAdapter$ViewHolder_ViewBinding(ListIconAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks im_icon or if that view is not a RoundedImageView.
    target.imIcon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'imIcon'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListIconAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIcon = null;
  }
}
