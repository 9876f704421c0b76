/*
 * Stateless switch listener that saves the slideshow random-play switch under "slide show random
 * play"; GeneralSettingFragment reads the same key, defaulting to false, when it builds the
 * screen.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public final class GeneralSlideshowRandomPlayListener implements MenuItemInformation.ActionListener {
    public static final GeneralSlideshowRandomPlayListener INSTANCE = new GeneralSlideshowRandomPlayListener();

    private GeneralSlideshowRandomPlayListener() {
    }

    @Override
    public final void onCheckedListener(boolean checked) {
        PreferencesHelper.putBoolean("slide show random play", checked);
    }
}
