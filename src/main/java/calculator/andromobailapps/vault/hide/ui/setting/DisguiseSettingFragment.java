/*
 * Disguise settings screen that shows the current launcher icon, the press-to-unlock choice and
 * two fingerprint switches, reading each from PreferencesHelper and writing changes back.
 * DisguiseSettingFragment_ViewBinding assigns the MenuItemInformation fields and sends row clicks
 * to click. Switch changes arrive through action listeners set in initControl. The icon and
 * press-unlock rows open selection dialogs from click. The fingerprint-failure row is enabled only
 * while fingerprint unlock is on.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectIconApp;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectItem;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.utils.Toolbox;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class DisguiseSettingFragment extends BaseFragment {

    @BindView(R.id.inf_change_icon)
    MenuItemInformation infChangeIcon;

    @BindView(R.id.inf_fingerprint_failure)
    MenuItemInformation infFingerprintFailure;

    @BindView(R.id.inf_fingerprint_unlock)
    MenuItemInformation infFingerprintUnlock;

    @BindView(R.id.inf_press_the_unlock)
    MenuItemInformation infPressUnlock;

    /**
     * Id of the icon now in use; it is also the index into Config.lstIconApp that supplies the old
     * class name when the icon is replaced.
     */
    private int idIconCurrent;

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getString(R.string.disguise_icon));
        // The stored id is used directly as an array index, so ids must match positions in
        // Config.lstIconApp; with nothing stored, entry 0 is shown.
        idIconCurrent = PreferencesHelper.getInt("icon home application", 0);
        infChangeIcon.setIconSub(Config.lstIconApp[idIconCurrent].getIconPreview());
    }

    @Override
    public void initData() {
        //pressunlock
        int id = PreferencesHelper.getInt("select press unlock", Config.lstSelectPress[1].getId());
        // The same id-as-index rule applies to Config.lstSelectPress; with no stored value the
        // default is the id of entry 1, so if that id is 1, lstSelectPress[1] supplies the row
        // title.
        infPressUnlock.setTextSub(Config.lstSelectPress[id].getTitle());

        //fingerprintUnlock
        boolean isUnlockFinger = PreferencesHelper.getBoolean("unlock finger", false);
        infFingerprintUnlock.setSwChecked(isUnlockFinger);
        infFingerprintFailure.setItemEnable(isUnlockFinger);
        infFingerprintFailure.setSwChecked(PreferencesHelper.getBoolean("go home when unlock finger error", true));
        // Below API 23 both fingerprint rows are disabled and the failure switch is shown off;
        // this changes only the views, and the stored preferences keep their values.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            infFingerprintUnlock.setItemEnable(false);
            infFingerprintFailure.setItemEnable(false);
            infFingerprintFailure.setSwChecked(false);
        }
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initControl() {
        super.initControl();
        // Saves the unlock switch and enables or disables the failure row to match, keeping the
        // same dependency that initData sets up.
        infFingerprintUnlock.setmActionListener(checked -> {
            PreferencesHelper.putBoolean("unlock finger", checked);
            infFingerprintFailure.setItemEnable(checked);
        });
        infFingerprintFailure.setmActionListener(DisguiseFingerprintFailureListener.INSTANCE);
    }

    @OnClick({R.id.inf_change_icon, R.id.inf_press_the_unlock, R.id.inf_fingerprint_unlock, R.id.inf_fingerprint_failure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.inf_change_icon:
                new DialogSelectIconApp(getActivity(), R.style.Theme_Dialog, iconApp -> {
                    // This must run before idIconCurrent is overwritten, because the old class
                    // name is looked up through the current id.
                    Toolbox.replaceIconHome(getActivity(), Config.lstIconApp[idIconCurrent].getClassName(), iconApp.getClassName());
                    idIconCurrent = iconApp.getId();
                    infChangeIcon.setIconSub(iconApp.getIconPreview());
                    PreferencesHelper.putInt("icon home application", iconApp.getId());
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.changed_icon_success)
                            .setMessage(R.string.changed_icon_message)
                            .setPositiveButton(R.string.ok, DisguiseChangedIconDismissListener.INSTANCE)
                            .show();
                }).show();
                break;
            case R.id.inf_press_the_unlock:
                new DialogSelectItem.Builder()
                        .setTitle(getString(R.string.press_the_unlock))
                        .setListSelect(Config.lstSelectPress)
                        .setItemSelectDefault(PreferencesHelper.getInt("select press unlock", Config.lstSelectPress[1].getId()))
                        .setDialogClickListener(item -> {
                            // A null item changes neither the stored value nor the row text.
                            if (item != null) {
                                PreferencesHelper.putInt("select press unlock", item.getId());
                                infPressUnlock.setTextSub(item.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            // The fingerprint rows also route here but have no case; their changes arrive through
            // the action listeners set in initControl.
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes true to setStageDrawerLayout; onDestroy passes false, so the setting does not
        // outlive the fragment.
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting_disguise;
    }
}
