/*
 * Advanced settings screen with two switches, one for blocking screenshots and one for intruder
 * selfies, both stored through PreferencesHelper. Opening the screen reads the stored values into
 * the switches and applies the screenshot setting. Turning the selfie switch on runs a chain:
 * storage permission, then camera permission, then the switch and the preference are set on.
 * Tapping the selfie row opens the intruder selfie screen only while that preference is on.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

import java.util.concurrent.Callable;

public class AdvancedSettingFragment extends BaseFragment {
    /**
     * Filled by AdvancedSettingFragment_ViewBinding, which also attaches the selfie row's click
     * listener.
     */
    @BindView(R.id.inf_intruder_selfie)
    MenuItemInformation infIntruderSelfie;
    @BindView(R.id.inf_prohibit_screenshort)
    MenuItemInformation infProhibitScreenshot;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting_advanced;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.advanced));
        getToolbar().setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // When the key was never stored, screenshots count as prohibited.
        boolean isProhibitScreenshot = PreferencesHelper.getBoolean("prohibit screenshort", true);
        this.infProhibitScreenshot.setSwChecked(isProhibitScreenshot);
        // The stored value is also passed to setProhibitScreenshot, so it takes effect as soon as
        // the screen opens and not only after a toggle.
        setProhibitScreenshot(isProhibitScreenshot);
        // When unset, this preference is off, as click reads it.
        this.infIntruderSelfie.setSwChecked(PreferencesHelper.getBoolean("intruder selfie", false));
    }

    @Override
    public void initControl() {
        super.initControl();
        // Switch toggles come through these listeners, separately from taps on the selfie row,
        // which reach click.
        this.infProhibitScreenshot.setmActionListener(new MenuItemInformation.ActionListener() {
            @Override
            public final void onCheckedListener(boolean checked) {
                AdvancedSettingFragment.this.onScreenshotSwitchChanged(checked);
            }
        });
        this.infIntruderSelfie.setmActionListener(new MenuItemInformation.ActionListener() {
            @Override
            public final void onCheckedListener(boolean checked) {
                AdvancedSettingFragment.this.onIntruderSelfieSwitchChanged(checked);
            }
        });
    }

    /**
     * The preference is stored before the setting is applied, so the two match.
     */
    public void onScreenshotSwitchChanged(boolean isSwitchChecked) {
        PreferencesHelper.putBoolean("prohibit screenshort", isSwitchChecked);
        setProhibitScreenshot(isSwitchChecked);
    }

    // The switch stays off until both storage and camera permissions are granted.
    public void onIntruderSelfieSwitchChanged(boolean isSwitchChecked) {
        // The switch is reset before the permission request. It ends up on only through
        // onCameraPermissionGranted; turning it off stores off and asks for nothing.
        this.infIntruderSelfie.setSwChecked(false);
        if (!isSwitchChecked) {
            PreferencesHelper.putBoolean("intruder selfie", false);
            return;
        }
        // Only an exception thrown while starting the storage request is caught and printed; the
        // switch was already reset, so it stays off.
        try {
            ((BaseActivity) getActivity()).askPermissionStorage(new Callable() {
                @Override
                public final Object call() throws Exception {
                    return AdvancedSettingFragment.this.requestCameraPermission();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step, run once storage access is granted; it returns null because the Callable chain
     * needs a return value.
     */
    public Void requestCameraPermission() throws Exception {
        ((BaseActivity) getActivity()).askPermissionCamera(new Callable() {
            @Override
            public final Object call() throws Exception {
                return AdvancedSettingFragment.this.onCameraPermissionGranted();
            }
        });
        return null;
    }

    /**
     * Last step, run once camera access is granted, and the only place that stores true for the
     * selfie preference.
     */
    public Void onCameraPermissionGranted() throws Exception {
        this.infIntruderSelfie.setSwChecked(true);
        PreferencesHelper.putBoolean("intruder selfie", true);
        return null;
    }

    @OnClick({R.id.inf_intruder_selfie})
    public void click(View v) {
        // With the default of false, a tap does nothing until the selfie switch has been turned on
        // successfully.
        if (v.getId() == R.id.inf_intruder_selfie && PreferencesHelper.getBoolean("intruder selfie", false)) {
            navigate(R.id.action_nav_setting_advanced_to_nav_intruder_selfie);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set to true each time the fragment starts, and back to false only in onDestroy.
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }
}
