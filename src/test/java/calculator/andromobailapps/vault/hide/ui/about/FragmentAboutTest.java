/*
 * Robolectric tests for the About screen, which is reached from the main activity. Each test
 * builds ActivityMain with storage permissions granted, taps the about card, and checks what the
 * screen shows and which intents or pages its items open. The feedback, translate and rate actions
 * are read back from the shadow activity as a chooser that wraps the real intent. The policy and
 * terms items are checked by their navigation destination, the WebView's loaded asset URL, the
 * title text and an asset file that can be read.
 */
package calculator.andromobailapps.vault.hide.ui.about;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.utils.Config;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FragmentAboutTest extends VaultTestBase {
    private ActivityMain activity;

    private void openAbout() {
        // The permissions are granted before buildActivity, so they are already held when setup()
        // creates, starts and resumes the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        click(R.id.about_fun);
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        settle();
        // After settling, the main looper moves on by 500 ms of simulated time, so tasks that the
        // click posted with a delay have run before anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The intent inside the chooser the app started. */
    private Intent startedInChooser() {
        // getNextStartedActivity removes the oldest recorded start each time it is called. In the
        // first test this means the feedback chooser is read first and the translate chooser
        // second.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void assertOpensPage(int itemId, String asset, int titleId) throws Exception {
        click(itemId);
        assertEquals(R.id.nav_webview_information, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(activity.getString(titleId), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // read() returns -1 at end of stream, so a value above zero proves the asset exists and
        // has at least one byte.
        try (InputStream page = activity.getAssets().open(asset)) {
            assertTrue(page.read() > 0);
        }
        // Going back returns to the About destination, so the next call starts from the item list,
        // as the test checks between the two pages.
        activity.onBackPressed();
        settle();
    }

    @Test
    public void showsTheChosenIconAndSendsFeedbackAndTranslateMail() {
        // Index 2 selects the third entry of Config.lstIconApp, and the logo must carry that
        // entry's preview resource.
        PreferencesHelper.putInt("icon home application", 2);
        openAbout();
        assertEquals(R.id.nav_about, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        // RoundedImageView redraws the picture into its own drawable and keeps the resource id.
        int logo = ReflectionHelpers.getField(activity.findViewById(R.id.im_logo), "mResource");
        assertEquals(Config.lstIconApp[2].getIconPreview(), logo);

        click(R.id.inf_feedback);
        Intent mail = startedInChooser();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.email_feedback), mail.getDataString());
        assertEquals(activity.getString(R.string.feed_back), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(R.id.inf_help_translate);
        assertEquals(activity.getString(R.string.help_transtalte), startedInChooser().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirPages() throws Exception {
        openAbout();
        assertOpensPage(R.id.inf_policy, "privacy_policy.html", R.string.privacy_policy);
        assertEquals(R.id.nav_about, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        assertOpensPage(R.id.inf_term_service, "terms.html", R.string.terms_of_service);
    }

    @Test
    public void rateFromTheToolbarMenu() {
        openAbout();
        assertEquals(View.VISIBLE, activity.getToolbar().getVisibility());
        // performIdentifierAction runs the toolbar's like item as if it were chosen. The resulting
        // view intent points at the store page built from the app's own package name.
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_like, 0);
        settle();
        Intent rate = startedInChooser();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }
}
