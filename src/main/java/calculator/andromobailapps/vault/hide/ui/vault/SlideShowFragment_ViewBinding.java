/*
 * Butter Knife binding for SlideShowFragment. The constructor looks up the slider and the toolbar
 * by id in the given view and stores them in the fragment's fields, failing if either is missing
 * or has another type. unbind clears both fields and the target, so a second call throws.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.smarteist.autoimageslider.SliderView;

public class SlideShowFragment_ViewBinding implements Unbinder {
    private SlideShowFragment target;

    public SlideShowFragment_ViewBinding(SlideShowFragment target, View source) {
        this.target = target;

        target.mSliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'mSliderView'", SliderView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SlideShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSliderView = null;
        target.mToolbar = null;
    }
}
