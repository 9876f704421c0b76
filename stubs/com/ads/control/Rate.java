package com.ads.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the ad library's rate prompt (not served by any registry): opens this app's store page.
 */
public class Rate {
    public static void Show(Context context, int style, boolean isFinish) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
