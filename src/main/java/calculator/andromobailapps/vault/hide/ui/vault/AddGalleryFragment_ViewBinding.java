/*
 * Butter Knife binding that fills AddGalleryFragment's loading and rcvGallery fields from the
 * inflated view, and clears them again in unbind.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class AddGalleryFragment_ViewBinding implements Unbinder {
  private AddGalleryFragment target;

  @UiThread
  public AddGalleryFragment_ViewBinding(AddGalleryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // message names the field.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FrameLayout.class);
    target.rcvGallery = Utils.findRequiredViewAsType(source, R.id.rcv_gallery, "field 'rcvGallery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGalleryFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.rcvGallery = null;
  }
}
