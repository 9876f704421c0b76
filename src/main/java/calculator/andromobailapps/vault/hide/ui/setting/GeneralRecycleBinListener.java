/*
 * Stateless switch listener that stores the recycle-bin switch under "recycle bin";
 * GeneralSettingFragment reads that key with a default of true, so the switch is on until first
 * turned off.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public final class GeneralRecycleBinListener implements MenuItemInformation.ActionListener {
    public static final GeneralRecycleBinListener INSTANCE = new GeneralRecycleBinListener();

    private GeneralRecycleBinListener() {
    }

    @Override
    public final void onCheckedListener(boolean checked) {
        PreferencesHelper.putBoolean("recycle bin", checked);
    }
}
