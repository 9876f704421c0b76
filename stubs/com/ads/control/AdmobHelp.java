package com.ads.control;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad library's AdmobHelp (not served by any registry): no ad is ever shown.
 */
public class AdmobHelp {
    private static final AdmobHelp INSTANCE = new AdmobHelp();

    public interface AdCloseListener {
        void onAdClosed();
    }

    public static AdmobHelp getInstance() {
        return INSTANCE;
    }

    /** No interstitial is shown: the callback runs at once, as after a closed ad. */
    public void showInterstitialAd(AdCloseListener listener) {
        listener.onAdClosed();
    }

    /** No banner is loaded. */
    public void loadBannerFragment(Activity activity, View rootView) {
    }
}
