/*
 * Wires FragmentAbout's layout to the fragment. The constructor puts the logo and version views
 * into the fragment's fields and hooks the four about entries to its onClick. It keeps each
 * clickable view so that unbind can detach it. unbind reverses all of this and may run only once
 * per binding.
 */
package calculator.andromobailapps.vault.hide.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentAbout_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private FragmentAbout target;

    private View viewInfFeedback;
    private View viewInfHelpTranslate;
    private View viewInfPolicy;
    private View viewInfTermService;

    public FragmentAbout_ViewBinding(final FragmentAbout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or the view has another type.
        target.imLogo = Utils.findRequiredViewAsType(source, R.id.im_logo, "field 'imLogo'", RoundedImageView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        viewInfFeedback = Utils.findRequiredView(source, R.id.inf_feedback, "method 'onClick'");
        // The debouncing listener lets a rapid repeat tap be dropped, so one tap starts one email
        // or navigation. Every entry forwards the tapped view so that onClick can switch on its
        // id.
        viewInfFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewInfHelpTranslate = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'onClick'");
        viewInfHelpTranslate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewInfPolicy = Utils.findRequiredView(source, R.id.inf_policy, "method 'onClick'");
        viewInfPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewInfTermService = Utils.findRequiredView(source, R.id.inf_term_service, "method 'onClick'");
        viewInfTermService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentAbout target = this.target;
        // A repeated call throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imLogo = null;
        target.tvVersionName = null;

        // Clearing the listeners stops these views from calling back into a fragment whose
        // bindings are gone.
        viewInfFeedback.setOnClickListener(null);
        viewInfFeedback = null;
        viewInfHelpTranslate.setOnClickListener(null);
        viewInfHelpTranslate = null;
        viewInfPolicy.setOnClickListener(null);
        viewInfPolicy = null;
        viewInfTermService.setOnClickListener(null);
        viewInfTermService = null;
    }
}
