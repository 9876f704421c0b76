/*
 * Shows the safe-settings screen: the current screen-off action and temporary-file setting read
 * from PreferencesHelper, plus links to the change-unlock and recovery-question screens. Tapping
 * either setting opens a DialogSelectItem preselected with the stored id. A chosen item is saved
 * under the same key and shown at once. The drawer-layout stage is switched on in onStart and off
 * in onDestroy.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectItem;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class SafeSettingFragment extends BaseFragment {
    @BindView(R.id.inf_screen_off)
    MenuItemInformation infScreenOffAction;
    @BindView(R.id.inf_temporary_file)
    MenuItemInformation infTemporaryFile;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting_safe;
    }

    @Override
    public void initView() {
        setTitleToolbarCenter(getResources().getString(R.string.safe));
        getToolbar().setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // The stored "screen off action" value is used directly as an index into
        // Config.lstSelectScreenOff, so the ids saved by the dialog must stay within that array's
        // bounds.
        infScreenOffAction.setTextSub(Config.lstSelectScreenOff[PreferencesHelper.getInt("screen off action", Config.lstSelectScreenOff[1].getId())].getTitle());
        int temporaryFileTime = PreferencesHelper.getInt("temporary file deletetion time");
        // A stored 0 shows the locked description and any other value shows the exiting one. The
        // dialog listener repeats this test so the text matches after a change.
        infTemporaryFile.setDescription(temporaryFileTime == 0 ? getString(R.string.temporary_file_locked) : getString(R.string.temporary_file_exiting));
    }

    @Override
    public void initViewModel() {
    }

    @OnClick({R.id.inf_change_unlock_pin, R.id.inf_password_question, R.id.inf_screen_off, R.id.inf_temporary_file})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.inf_change_unlock_pin:
                // These two items only navigate, using navigation action ids; nothing is stored.
                navigate(R.id.action_nav_settings_safe_to_nav_change_unlock);
                break;
            case R.id.inf_password_question:
                navigate(R.id.action_nav_settings_safe_to_nav_recovery_question);
                break;
            case R.id.inf_screen_off:
                new DialogSelectItem
                        .Builder()
                        .setTitle(getString(R.string.screen_off_action))
                        .setListSelect(Config.lstSelectScreenOff)
                        .setItemSelectDefault(PreferencesHelper.getInt("screen off action", Config.lstSelectScreenOff[1].getId()))
                        .setDialogClickListener(selected -> {
                            if (selected != null) {
                                PreferencesHelper.putInt("screen off action", selected.getId());
                                infScreenOffAction.setTextSub(selected.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            case R.id.inf_temporary_file:
                new DialogSelectItem
                        .Builder()
                        .setTitle(getString(R.string.temporary_file))
                        .setListSelect(Config.lstTemporaryFileTime)
                        .setItemSelectDefault(PreferencesHelper.getInt("temporary file deletetion time", Config.lstTemporaryFileTime[0].getId()))
                        .setDialogClickListener(selected -> {
                            if (selected != null) {
                                PreferencesHelper.putInt("temporary file deletetion time", selected.getId());
                                infTemporaryFile.setDescription(selected.getId() == 0 ? getString(R.string.temporary_file_locked) : getString(R.string.temporary_file_exiting));
                            }
                        })
                        .build(getContext())
                        .show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onDestroy, which calls setStageDrawerLayout(false), so the true state lasts
        // only while this fragment exists.
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }
}
