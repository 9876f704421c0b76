/*
 * Wires the single image view of a slideshow page into a SlideImageAdapter.SliderAdapterVH and
 * clears it again on unbind. The lookup is required, and a second unbind throws.
 */
package calculator.andromobailapps.vault.hide.ui.vault.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class SlideImageAdapter$SliderAdapterVH_ViewBinding implements Unbinder {
  private SlideImageAdapter.SliderAdapterVH target;

  /**
   * Throws if the page layout has no im_item view.
   */
  public SlideImageAdapter$SliderAdapterVH_ViewBinding(SlideImageAdapter.SliderAdapterVH target,
      View source) {
    this.target = target;

    target.imItem = Utils.findRequiredViewAsType(source, R.id.im_item, "field 'imItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlideImageAdapter.SliderAdapterVH target = this.target;
    // Clearing the target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imItem = null;
  }
}
