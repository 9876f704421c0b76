/*
 * Stateless switch listener that saves the fingerprint-failure switch state under the "go home
 * when unlock finger error" preference key each time it is toggled.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public final class DisguiseFingerprintFailureListener implements MenuItemInformation.ActionListener {
    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final DisguiseFingerprintFailureListener INSTANCE = new DisguiseFingerprintFailureListener();

    private DisguiseFingerprintFailureListener() {
    }

    @Override
    public final void onCheckedListener(boolean checked) {
        PreferencesHelper.putBoolean("go home when unlock finger error", checked);
    }
}
