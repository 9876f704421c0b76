/*
 * General settings screen with four switches (shake close, recycle bin, slideshow random play,
 * play video mode) plus the slideshow interval and transition rows. initData loads each value from
 * PreferencesHelper with its default. initControl gives each switch a shared listener that writes
 * the new state back under the same key. The interval and transition rows open dialogs from click,
 * and the views are assigned by GeneralSettingFragment_ViewBinding.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.DialogSelectItem;
import calculator.andromobailapps.vault.hide.dialog.DialogTimeSlideshow;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class GeneralSettingFragment extends BaseFragment {

    @BindView(R.id.inf_shake_close)
    MenuItemInformation infShakeClose;

    @BindView(R.id.inf_recycle_bin)
    MenuItemInformation infRecycleBin;

    @BindView(R.id.inf_slideshow_random_play)
    MenuItemInformation infSlideshowRandomPlay;

    @BindView(R.id.inf_play_video_mode)
    MenuItemInformation infPlayVideoMode;

    @BindView(R.id.inf_slideshow_interval)
    MenuItemInformation infSlideshowInterval;

    @BindView(R.id.inf_slideshow_transition)
    MenuItemInformation infSlideshowTransition;

    @Override
    public void initView() {
        getToolbar().setNavigationIcon(R.drawable.ic_back);
        setTitleToolbarCenter(getResources().getString(R.string.general));
    }

    @Override
    public void initData() {
        //shake close
        boolean isShake = PreferencesHelper.getBoolean("shake go to home", false);
        infShakeClose.setSwChecked(isShake);
        // recycleBin
        boolean isEnableRecycleBin = PreferencesHelper.getBoolean("recycle bin", true);
        infRecycleBin.setSwChecked(isEnableRecycleBin);
        // random play
        boolean isRandom = PreferencesHelper.getBoolean("slide show random play", false);
        infSlideshowRandomPlay.setSwChecked(isRandom);
        // play video mode
        boolean isPlayVideoMode = PreferencesHelper.getBoolean("play video mode", false);
        infPlayVideoMode.setSwChecked(isPlayVideoMode);
        // slide show interval
        int time = PreferencesHelper.getInt("slideshow time", 3);
        infSlideshowInterval.setTextSub(getString(R.string.sec, time));
        // init slideshow transition
        int id = PreferencesHelper.getInt("slide show animation", Config.lstAnimSlideShow[0].getId());
        infSlideshowTransition.setTextSub(Config.lstAnimSlideShow[id].getTitle());
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initControl() {
        super.initControl();
        // Each listener writes only its own key, and those keys match the ones read in initData,
        // so the switches reopen in the state they were left in.
        infShakeClose.setmActionListener(GeneralShakeCloseListener.INSTANCE);
        infRecycleBin.setmActionListener(GeneralRecycleBinListener.INSTANCE);
        infSlideshowRandomPlay.setmActionListener(GeneralSlideshowRandomPlayListener.INSTANCE);
        infPlayVideoMode.setmActionListener(GeneralPlayVideoModeListener.INSTANCE);
    }

    @OnClick({R.id.inf_theme_manager, R.id.inf_recycle_bin, R.id.inf_slideshow_interval, R.id.inf_slideshow_transition,
            R.id.inf_slideshow_random_play, R.id.inf_shake_close, R.id.inf_play_video_mode})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.inf_slideshow_interval:
                // The callback only refreshes the row text with the chosen time; this fragment
                // does not write "slideshow time" itself.
                new DialogTimeSlideshow(getContext(), R.style.Theme_Dialog, time -> infSlideshowInterval.setTextSub(getString(R.string.sec, time))).show();
                break;
            case R.id.inf_slideshow_transition:
                new DialogSelectItem.Builder()
                        .setTitle(getString(R.string.slideshow_transition))
                        .setListSelect(Config.lstAnimSlideShow)
                        .setItemSelectDefault(PreferencesHelper.getInt("slide show animation", Config.lstAnimSlideShow[0].getId()))
                        .setDialogClickListener(item -> {
                            // A null item leaves both the stored id and the row text unchanged.
                            if (item != null) {
                                PreferencesHelper.putInt("slide show animation", item.getId());
                                infSlideshowTransition.setTextSub(item.getTitle());
                            }
                        })
                        .build(getContext())
                        .show();
                break;
            // The theme manager row and the switch rows have no case and do nothing here; switch
            // changes arrive through the listeners set in initControl.
            default:
                break;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting_general;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setStageDrawerLayout gets true on start and false on destroy, so the setting lasts only
        // while this fragment exists.
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setStageDrawerLayout(false);
    }
}
