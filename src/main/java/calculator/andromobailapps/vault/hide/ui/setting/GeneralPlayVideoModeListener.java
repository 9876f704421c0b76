/*
 * Stateless switch listener that writes the play-video-mode switch state to the "play video mode"
 * preference, which GeneralSettingFragment reads back with a default of false.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public final class GeneralPlayVideoModeListener implements MenuItemInformation.ActionListener {
    public static final GeneralPlayVideoModeListener INSTANCE = new GeneralPlayVideoModeListener();

    private GeneralPlayVideoModeListener() {
    }

    @Override
    public final void onCheckedListener(boolean checked) {
        PreferencesHelper.putBoolean("play video mode", checked);
    }
}
