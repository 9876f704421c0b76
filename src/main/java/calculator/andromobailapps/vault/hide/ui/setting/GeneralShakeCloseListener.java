/*
 * Stateless switch listener that saves the shake-to-close switch under "shake go to home", the key
 * GeneralSettingFragment reads with a default of false to set the switch when the screen opens.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public final class GeneralShakeCloseListener implements MenuItemInformation.ActionListener {
    public static final GeneralShakeCloseListener INSTANCE = new GeneralShakeCloseListener();

    private GeneralShakeCloseListener() {
    }

    @Override
    public final void onCheckedListener(boolean checked) {
        PreferencesHelper.putBoolean("shake go to home", checked);
    }
}
