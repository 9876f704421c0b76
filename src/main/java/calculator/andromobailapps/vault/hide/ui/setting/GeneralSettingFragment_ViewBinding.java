/*
 * Binds GeneralSettingFragment's six MenuItemInformation fields to views under the given root and
 * routes clicks on seven rows, those six plus the theme manager row, to the fragment's click
 * method. For each row the constructor finds the view, casts it where there is a field to fill,
 * keeps it in a private field and attaches a debouncing click listener. unbind clears the fragment
 * fields and the listeners in one pass and throws if it is called again.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class GeneralSettingFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null here marks bindings that are already cleared.
     */
    private GeneralSettingFragment target;
    /**
     * Private copies of the bound views, kept so unbind can detach their listeners after the
     * fragment's fields are nulled; themeManagerView exists only here because the fragment has no
     * field for it.
     */
    private View playVideoModeView;
    private View recycleBinView;
    private View shakeCloseView;
    private View slideshowIntervalView;
    private View slideshowRandomPlayView;
    private View slideshowTransitionView;
    private View themeManagerView;

    public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method it was looked up for.
        view = Utils.findRequiredView(source, R.id.inf_play_video_mode, "field 'infPlayVideoMode' and method 'click'");
        // castView checks that the view is a MenuItemInformation and reports the field name if it
        // is not.
        target.infPlayVideoMode = Utils.castView(view, R.id.inf_play_video_mode, "field 'infPlayVideoMode'", MenuItemInformation.class);
        playVideoModeView = view;
        // Rapid repeat taps are ignored until the main thread has handled the first, so click runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_recycle_bin, "field 'infRecycleBin' and method 'click'");
        target.infRecycleBin = Utils.castView(view, R.id.inf_recycle_bin, "field 'infRecycleBin'", MenuItemInformation.class);
        recycleBinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_shake_close, "field 'infShakeClose' and method 'click'");
        target.infShakeClose = Utils.castView(view, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
        shakeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_slideshow_interval, "field 'infSlideshowInterval' and method 'click'");
        target.infSlideshowInterval = Utils.castView(view, R.id.inf_slideshow_interval, "field 'infSlideshowInterval'", MenuItemInformation.class);
        slideshowIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay' and method 'click'");
        target.infSlideshowRandomPlay = Utils.castView(view, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay'", MenuItemInformation.class);
        slideshowRandomPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_slideshow_transition, "field 'infSlideshowTransition' and method 'click'");
        target.infSlideshowTransition = Utils.castView(view, R.id.inf_slideshow_transition, "field 'infSlideshowTransition'", MenuItemInformation.class);
        slideshowTransitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The theme manager row is looked up only for its click, so there is no cast and no
        // fragment field to set.
        view = Utils.findRequiredView(source, R.id.inf_theme_manager, "method 'click'");
        themeManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the fragment's fields can still be cleared after this.target is
        // nulled.
        GeneralSettingFragment target = this.target;
        if (target == null) {
            // Thrown on a second call, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.infPlayVideoMode = null;
            target.infRecycleBin = null;
            target.infShakeClose = null;
            target.infSlideshowInterval = null;
            target.infSlideshowRandomPlay = null;
            target.infSlideshowTransition = null;
            // Detaching each listener stops the views from calling click on a fragment whose
            // fields are now null.
            playVideoModeView.setOnClickListener(null);
            playVideoModeView = null;
            recycleBinView.setOnClickListener(null);
            recycleBinView = null;
            shakeCloseView.setOnClickListener(null);
            shakeCloseView = null;
            slideshowIntervalView.setOnClickListener(null);
            slideshowIntervalView = null;
            slideshowRandomPlayView.setOnClickListener(null);
            slideshowRandomPlayView = null;
            slideshowTransitionView.setOnClickListener(null);
            slideshowTransitionView = null;
            // The theme manager view is detached like the others, even though only its listener
            // was bound.
            themeManagerView.setOnClickListener(null);
            themeManagerView = null;
        }
    }
}
