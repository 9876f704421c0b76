/*
 * Shows the settings screen. initView shows the toolbar with a back icon and a centred title.
 * initData writes the current cache size onto the clear-cache row. click dispatches each row tap
 * by view id to navigation actions, a language dialog, share and feedback helpers, an app restart,
 * an uninstall request or cache deletion. The infCleanCache field is filled in by
 * SettingFragment_ViewBinding, which also routes every row's click to click.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectLanguage;
import calculator.andromobailapps.vault.hide.ui.BaseActivity;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Toolbox;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

import com.ads.control.funtion.UtilsApp;

import java.io.File;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.inf_clear_cache)
    MenuItemInformation infCleanCache;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getResources().getString(R.string.settings));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initData() {
        // The size is read fresh from disk here, and the same update is repeated after clearing so
        // the row shows the emptied directory.
        infCleanCache.setTextSub(Toolbox.formatSize(getCacheSize()));
    }

    /**
     * Each id listed here is wired to this method by SettingFragment_ViewBinding, so a new row
     * needs its id in this list and a case in the switch.
     */
    @OnClick({R.id.inf_advanced, R.id.inf_change_language, R.id.inf_clean_memory, R.id.inf_clear_cache,
            R.id.inf_disguise_icon, R.id.inf_general, R.id.inf_help_translate, R.id.inf_private_camera, R.id.inf_safe,
            R.id.inf_share, R.id.inf_uninstall, R.id.inf_faq})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.inf_advanced:
                navigate(R.id.action_nav_settings_to_nav_setting_advanced);
                break;
            case R.id.inf_change_language:
                // The callback closes every activity in this task and then starts ActivityMain
                // again, so all screens are recreated from scratch.
                new DialogSelectLanguage(getContext(), R.style.Theme_Dialog, () -> {
                    getActivity().finishAffinity();
                    startActivity(new Intent(getActivity(), ActivityMain.class));
                }).show();
                break;
            case R.id.inf_disguise_icon:
                navigate(R.id.action_nav_settings_to_nav_setting_disguise);
                break;
            case R.id.inf_help_translate:
                UtilsApp.SendFeedBack(getActivity(), getString(R.string.email_feedback), getString(R.string.help_transtalte));
                break;
            case R.id.inf_general:
                navigate(R.id.action_nav_settings_to_nav_setting_general);
                break;
            case R.id.inf_private_camera:
                Toolbox.createShortcut(getActivity());
                break;
            case R.id.inf_safe:
                navigate(R.id.action_nav_settings_to_nav_setting_safe);
                break;
            case R.id.inf_share:
                UtilsApp.shareApp(getActivity());
                break;
            case R.id.inf_clean_memory:
                // This is the same restart as the language callback: finishAffinity closes this
                // task's activities, and ActivityMain is started anew.
                getActivity().finishAffinity();
                startActivity(new Intent(getActivity(), ActivityMain.class));
                break;
            case R.id.inf_uninstall:
                // ACTION_DELETE with a package: URI for this app's own package asks the system to
                // uninstall this app, and the user confirms in the system UI.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
                break;
            case R.id.inf_clear_cache:
                try {
                    ((BaseActivity) getActivity()).askPermissionStorage(() -> {
                        Toolbox.deleteDir(getActivity().getCacheDir());
                        infCleanCache.setTextSub(Toolbox.formatSize(getCacheSize()));
                        return null;
                    });
                } catch (Exception e) {
                    // Any exception here, including a ClassCastException when the host activity is
                    // not a BaseActivity, is printed and the click ends.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sums length() of each direct entry of the app cache directory without descending into
     * subdirectories. For example, files of 100 and 250 bytes give 350, and an empty directory
     * gives 0.
     */
    private long getCacheSize() {
        long size = 0;
        File[] files = getActivity().getCacheDir()
                .listFiles();
        for (File item : files) {
            size += item.length();
        }

        return size;
    }

}
