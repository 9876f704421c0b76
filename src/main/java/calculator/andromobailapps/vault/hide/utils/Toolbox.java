package calculator.andromobailapps.vault.hide.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.FileVault;
import calculator.andromobailapps.vault.hide.ui.privatecamera.PrivateCameraActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Static helpers for language, keyboard, sizes, icons and file types.
 */
public class Toolbox {
    private static final String KEY_LANGUAGE = "language";

    /**
     * Names shown in the language dialog, parallel to lstCodeLanguage.
     */
    public static final String[] lstLanguage = {"English", "Espa\u00f1ol", "Fran\u00e7ais", "Deutsch", "Portugu\u00eas"};
    public static final String[] lstCodeLanguage = {"en", "es", "fr", "de", "pt"};

    /**
     * Applies the language to this context and the application, and stores it so the next
     * start reads it back through getPreLanguage.
     */
    public static void setLocale(Context context, String langCode) {
        PreferencesHelper.putString(KEY_LANGUAGE, langCode);
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration config = new Configuration(res.getConfiguration());
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /**
     * The stored language code, or the device language when none was chosen. Never null.
     */
    public static String getPreLanguage(Context context) {
        String lang = PreferencesHelper.getString(KEY_LANGUAGE);
        return lang.isEmpty() ? Locale.getDefault().getLanguage() : lang;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Touching any view of the tree except an EditText hides the keyboard. The touch is not
     * consumed.
     */
    public static void setupUI(View view, Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(activity);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    public static void rotateView(View view, float from, float to) {
        ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(300).start();
    }

    /**
     * For example 1536 gives "1.5 KB".
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /**
     * Reads only the image bounds: [0] width, [1] height.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static long getLastModifiedTimeInMillis(String path) {
        return new File(path).lastModified();
    }

    public static Drawable setDrawableOvalColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The name is a full resource name such as "pkg:drawable/x", as getResourceName gives it.
     * Returns 0 when there is no such resource.
     */
    public static int getDrawableByName(Context context, String name) {
        return context.getResources().getIdentifier(name, null, null);
    }

    /**
     * Swaps the launcher entry: the old activity-alias is disabled, then the new one enabled, so
     * choosing the current icon again leaves it enabled.
     */
    public static void replaceIconHome(Context context, String oldClassName, String newClassName) {
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(context, oldClassName),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(context, newClassName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Asks the launcher to pin a shortcut that opens the private camera.
     */
    public static void createShortcut(Activity activity) {
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            Intent intent = new Intent(activity, PrivateCameraActivity.class).setAction(Intent.ACTION_MAIN);
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "private_camera")
                    .setShortLabel(activity.getString(R.string.private_camera))
                    .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_shortcut_camera))
                    .setIntent(intent)
                    .build();
            ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
        }
    }

    public static boolean deleteDir(File dir) {
        return FileManager.deleteDir(dir);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The document icon for a path, chosen the same way as FileVault.imageDocumentDefault.
     */
    public static int getResourceWithDocumentType(String path) {
        FileVault fileVault = new FileVault();
        fileVault.setFileName(new File(path).getName());
        fileVault.setMimeType(FileManager.getMimeType(path));
        return fileVault.imageDocumentDefault();
    }

    public static boolean isFileImageVideo(String path) {
        String mimeType = FileManager.getMimeType(path);
        return mimeType.startsWith("image") || mimeType.startsWith("video");
    }

    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Takes a duration string in milliseconds. For example, "3725000" gives 01:02:05 and "65000"
     * gives 01:05. Null gives an empty string.
     */
    public static String convertDuration(String duration) {
        if (duration == null) return "";
        int durationInSecond = Integer.parseInt(duration) / 1000;
        int hours = durationInSecond / 3600;
        int minutes = (durationInSecond % 3600) / 60;
        int seconds = durationInSecond % 60;
        if (hours >= 1) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}
