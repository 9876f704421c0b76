/*
 * Robolectric tests for the in-app browser and its bookmark list. The shadow WebView records loads
 * but runs no engine, so page() and shown() play the engine's part. page() pushes a URL into the
 * shadow history, and both helpers then fire the installed client's onPageStarted and
 * onPageFinished. The screen is expected to update its address bar, back and forward buttons and
 * bookmark star from those callbacks. Bookmarks are read straight from the data source through
 * stored(), which blocks on a query run on the io scheduler. List tiles are found by their title
 * text among the RecyclerView's attached children.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import calculator.andromobailapps.vault.hide.ActivityMain;
import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.VaultTestBase;
import calculator.andromobailapps.vault.hide.database.Injection;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import io.reactivex.rxjava3.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends VaultTestBase {
    /**
     * This is both the start page of the search card and one of the seeded search-engine
     * bookmarks; deleting the "Google" tile makes stored(GOOGLE) return null.
     */
    private static final String GOOGLE = "https://www.google.com/";
    private ActivityMain activity;

    private void openFromCard(int cardId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        click(cardId);
    }

    /**
     * The second settle() follows the delayed main-thread tasks that idleFor ran, in case they
     * queued more work.
     */
    private void frames() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    private void click(int viewId) {
        activity.findViewById(viewId).performClick();
        frames();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private WebView webView() {
        return activity.findViewById(R.id.webview);
    }

    private String lastLoaded() {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /** Plays the web engine: a new page enters the history, then starts and finishes loading. */
    private void page(String url) {
        // The shadow history is what the browser's back and forward state is tested against, so
        // every new page must be pushed before its callbacks fire.
        shadowOf(webView()).pushEntryToHistory(url);
        shown(url);
    }

    /** Plays the web engine showing a page already in its history (after going back). */
    private void shown(String url) {
        // The client is whatever the browser screen set on the WebView. Calling it directly stands
        // in for the engine reporting a page.
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        client.onPageStarted(webView(), url, null);
        client.onPageFinished(webView(), url);
        frames();
    }

    private void type(String address) {
        EditText edtAddress = activity.findViewById(R.id.edt_address);
        edtAddress.setText(address);
        // IME_ACTION_DONE runs the address field's editor-action handling, the same as pressing
        // Done on the keyboard.
        edtAddress.onEditorAction(EditorInfo.IME_ACTION_DONE);
        frames();
    }

    private boolean nextEnabled() {
        return activity.findViewById(R.id.im_next).isEnabled();
    }

    /**
     * getCreatedFromResId gives the resource the star's drawable was inflated from, so the star
     * state is compared by resource id.
     */
    private int star() {
        return shadowOf(((ImageView) activity.findViewById(R.id.im_bookmark)).getDrawable()).getCreatedFromResId();
    }

    private BrowserModel stored(String url) {
        // A URL with no bookmark gives null, which the tests check with assertNull. The test
        // thread waits until the io-thread query completes.
        return Injection.providerNoteDataSource().getBrowserForUrl(url).subscribeOn(Schedulers.io()).blockingGet();
    }

    private View tile(String title) {
        RecyclerView rcv = activity.findViewById(R.id.rcv_browser);
        // Only child views that are currently laid out are scanned. A tile outside them is not
        // found, and the method throws an AssertionError.
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View child = rcv.getChildAt(i);
            if (title.equals(((TextView) child.findViewById(R.id.tv_title)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void searchCardOpensGoogleAndTheAddressBarLoadsWhatIsTyped() {
        openFromCard(R.id.search);
        assertEquals(R.id.nav_browser, destination());
        assertEquals(GOOGLE, lastLoaded());
        assertEquals(GOOGLE, ((EditText) activity.findViewById(R.id.edt_address)).getText().toString());

        type("example.com");
        assertEquals("https://example.com", lastLoaded());
        type("http://example.org/");
        assertEquals("http://example.org/", lastLoaded());
        type("");
        assertEquals("http://example.org/", lastLoaded());
    }

    @Test
    public void backAndForwardWalkTheBrowsersOwnHistoryAndReloadReloads() {
        openFromCard(R.id.search);
        page(GOOGLE);
        type("example.com");
        page("https://example.com");
        type("example.org");
        page("https://example.org");
        // After three new pages the last one is at the head of the history, so forward is
        // disabled.
        assertFalse(nextEnabled());

        click(R.id.im_previous);
        shown("https://example.com");
        assertTrue(nextEnabled());
        // Stepping back left example.com showing, so forward must make example.org the loaded URL
        // again.
        click(R.id.im_next);
        assertEquals("https://example.org", lastLoaded());
        page("https://example.org");
        assertFalse(nextEnabled());

        // The device's back key steps back too, twice here, and forward then goes one page on.
        activity.onBackPressed();
        shown("https://example.com");
        assertTrue(nextEnabled());
        activity.onBackPressed();
        shown(GOOGLE);
        assertFalse(activity.findViewById(R.id.im_previous).isEnabled());
        assertEquals(R.id.nav_browser, destination());
        // Before this click the last loaded URL was example.org. Seeing example.com shows that the
        // forward step loads its target through loadUrl.
        click(R.id.im_next);
        assertEquals("https://example.com", lastLoaded());

        click(R.id.im_reload);
        // getReloadInvocations counts reload() calls, and one tap gives exactly 1.
        assertEquals(1, shadowOf(webView()).getReloadInvocations());
    }

    @Test
    public void fullscreenAndItsExitThenCloseAsksFirst() {
        openFromCard(R.id.search);
        click(R.id.im_fullscreen);
        // FLAG_FULLSCREEN is tested as a single bit, because other window flags may be set at the
        // same time.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_exit_fullscreen).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_toolbar).getVisibility());
        click(R.id.tv_exit_fullscreen);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_exit_fullscreen).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_control).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_toolbar).getVisibility());

        // Close asks first. The negative button keeps the browser open, and the positive one
        // navigates to allHolderFragment.
        click(R.id.im_close);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.question_exit_browser),
                ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        frames();
        assertEquals(R.id.nav_browser, destination());
        click(R.id.im_close);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frames();
        assertEquals(R.id.allHolderFragment, destination());
    }

    @Test
    public void starBookmarksThePageAndLightsWhenThePageIsStored() {
        openFromCard(R.id.search);
        page(GOOGLE);
        assertEquals(R.drawable.ic_dark_star_unselect, star());
        assertNull(stored(GOOGLE));
        click(R.id.im_bookmark);
        assertEquals(GOOGLE, stored(GOOGLE).baseUrl);
        assertEquals(R.drawable.ic_dark_star_select, star());
        assertEquals(activity.getString(R.string.added_bookmark), ShadowToast.getTextOfLatestToast());

        // The star follows the page being shown: a page that is not stored shows the unselected
        // star, and going back to GOOGLE lights it again once that page has finished.
        type("example.com");
        page("https://example.com");
        assertEquals(R.drawable.ic_dark_star_unselect, star());
        activity.onBackPressed();
        shown(GOOGLE);
        assertEquals(R.drawable.ic_dark_star_select, star());

        // A tap as soon as a page has finished bookmarks that page.
        shadowOf(webView()).pushEntryToHistory("https://example.org");
        shadowOf(webView()).getWebViewClient().onPageStarted(webView(), "https://example.org", null);
        frames();
        shadowOf(webView()).getWebViewClient().onPageFinished(webView(), "https://example.org");
        activity.findViewById(R.id.im_bookmark).performClick();
        frames();
        assertEquals("https://example.org", stored("https://example.org").baseUrl);
    }

    @Test
    public void browserCardListsBookmarksTapOpensLongPressDeletes() {
        Injection.providerNoteDataSource().insertBrowser(Collections.singletonList(
                new BrowserModel("https://example.com/", "Example", null))).subscribeOn(Schedulers.io()).blockingAwait();
        openFromCard(R.id.browser_fun);
        assertEquals(R.id.nav_bookmark, destination());
        // The first opening adds the four search engines.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.rcv_browser)).getAdapter().getItemCount());

        // A long press deletes the tile's row, shows a toast and drops the count from 5 to 4.
        tile("Google").performLongClick();
        frames();
        assertNull(stored(GOOGLE));
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcv_browser)).getAdapter().getItemCount());

        // A tap opens the browser on the stored URL exactly as saved, trailing slash included, and
        // puts it in the address bar.
        tile("Example").performClick();
        frames();
        assertEquals(R.id.nav_browser, destination());
        assertEquals("https://example.com/", lastLoaded());
        assertEquals("https://example.com/", ((EditText) activity.findViewById(R.id.edt_address)).getText().toString());

        // Coming back does not add the search engines again.
        activity.onBackPressed();
        frames();
        assertEquals(R.id.nav_bookmark, destination());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rcv_browser)).getAdapter().getItemCount());
    }

    @Test
    public void aBookmarkWithoutTitleShowsNoOtherBookmarksTitle() {
        Injection.providerNoteDataSource().insertBrowser(Arrays.asList(new BrowserModel("https://example.com/", "Example", null),
                new BrowserModel("https://example.net/", "", null))).subscribeOn(Schedulers.io()).blockingAwait();
        openFromCard(R.id.browser_fun);
        tile("Google").performLongClick();
        frames();
        tile("Example").performLongClick();
        frames();
        RecyclerView rcv = activity.findViewById(R.id.rcv_browser);
        // Once Google and Example are deleted, only the three other engines and the untitled
        // bookmark remain, and position 0 holds the untitled one. Both its title and its tv_first
        // text come out empty.
        View untitled = rcv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("", ((TextView) untitled.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("", ((TextView) untitled.findViewById(R.id.tv_first)).getText().toString());
    }
}
