/*
 * Binds DisguiseSettingFragment's four MenuItemInformation fields to views under the given root
 * and routes clicks on each to the fragment's click method. For each row the constructor looks up
 * and casts the view, stores it in both the fragment field and a private field, and attaches a
 * debouncing click listener. unbind reverses this and may run only once. The private view
 * references let it detach the listeners after the fragment fields are cleared.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class DisguiseSettingFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private DisguiseSettingFragment target;
    private View changeIconView;
    private View fingerprintFailureView;
    private View fingerprintUnlockView;
    private View pressUnlockView;

    public DisguiseSettingFragment_ViewBinding(final DisguiseSettingFragment target, View source) {
        this.target = target;

        View view;

        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.inf_change_icon, "field 'infChangeIcon' and method 'click'");
        target.infChangeIcon = Utils.castView(view, R.id.inf_change_icon, "field 'infChangeIcon'", MenuItemInformation.class);
        changeIconView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so rapid repeat taps reach click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure' and method 'click'");
        target.infFingerprintFailure = Utils.castView(view, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure'", MenuItemInformation.class);
        fingerprintFailureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock' and method 'click'");
        target.infFingerprintUnlock = Utils.castView(view, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock'", MenuItemInformation.class);
        fingerprintUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.inf_press_the_unlock, "field 'infPressUnlock' and method 'click'");
        target.infPressUnlock = Utils.castView(view, R.id.inf_press_the_unlock, "field 'infPressUnlock'", MenuItemInformation.class);
        pressUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be nulled after this.target is cleared.
        DisguiseSettingFragment target = this.target;
        if (target == null) {
            // Thrown on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.infChangeIcon = null;
            target.infFingerprintFailure = null;
            target.infFingerprintUnlock = null;
            target.infPressUnlock = null;
            // Listeners are removed along with the references, so the views no longer call into
            // the fragment.
            changeIconView.setOnClickListener(null);
            changeIconView = null;
            fingerprintFailureView.setOnClickListener(null);
            fingerprintFailureView = null;
            fingerprintUnlockView.setOnClickListener(null);
            fingerprintUnlockView = null;
            pressUnlockView.setOnClickListener(null);
            pressUnlockView = null;
        }
    }
}
