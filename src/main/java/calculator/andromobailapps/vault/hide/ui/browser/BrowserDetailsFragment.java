/*
 * Runs an in-app browser in a WebView with an address bar, back and forward buttons, reload,
 * bookmarking, a close confirmation and a full-screen mode. initViewModel observes the view
 * model's current page so the address bar follows it. initData installs the WebView client and
 * loads the start page, and that client's callbacks drive the progress bar, bookmark star and
 * navigation buttons. Back and forward are tracked in lstUrl, with currentPosition as the index of
 * the shown page, and onPageStarted reconciles both with each page that starts loading. onStart
 * and onStop switch the drawer and the activity toolbar for as long as the fragment is started.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.database.entity.BrowserModel;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;
import calculator.andromobailapps.vault.hide.ui.IOBackPress;
import calculator.andromobailapps.vault.hide.ui.browser.viewmodel.BrowserWebviewViewModel;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class BrowserDetailsFragment extends BaseFragment implements IOBackPress {
    /**
     * Argument key under which a serialized BrowserModel is passed in; it is read once in
     * initData.
     */
    public static String BROWSER_DATA = "browser data";
    @BindView(R.id.im_bookmark)
    ImageView imBookmark;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.im_previous)
    ImageView imPrevious;
    @BindView(R.id.im_next)
    ImageView imNext;
    @BindView(R.id.ll_control)
    View llControl;
    @BindView(R.id.ll_toolbar)
    View llToolbar;
    @BindView(R.id.tv_exit_fullscreen)
    TextView tvExitFullScreen;
    private BrowserWebviewViewModel browserWebviewViewModel;
    /**
     * Set by the bookmark lookup on each page start and after a successful insert; it decides
     * whether tapping the star inserts.
     */
    private boolean isBookmark;
    /**
     * Index in lstUrl of the shown page. -1 means nothing has loaded yet, and the first
     * onPageStarted moves it to 0.
     */
    private int currentPosition = -1;
    private List<String> lstUrl = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_browser_details;
    }

    @Override
    public void initViewModel() {
        browserWebviewViewModel = ViewModelProviders.of(this).get(BrowserWebviewViewModel.class);
        browserWebviewViewModel.getBrowserModelCurrent().observe(getViewLifecycleOwner(), browserModel -> {
            // A model with no base URL leaves the address bar as it was.
            if (browserModel != null && !TextUtils.isEmpty(browserModel.baseUrl)) {
                edtAddress.setText(browserModel.baseUrl);
            }
        });
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);

        // setMixedContentMode exists only from Lollipop on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The model from the arguments is handed to the view model, and its address is the
            // page loaded at the end of this method.
            browserWebviewViewModel.setBrowserModel((BrowserModel) getArguments().getSerializable(BROWSER_DATA));
        }
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // Back is shown at half opacity and enabled when the WebView has history;
                // otherwise it is faded to 0.1 and disabled.
                imPrevious.setAlpha(mWebView.canGoBack() ? 0.5f : 0.1f);
                imPrevious.setEnabled(mWebView.canGoBack());
                // Setting a model for the finished page reaches the observer set in initViewModel,
                // which writes the URL into the address bar, and is what the star bookmarks from
                // now on. The title is stripped of scheme and www prefixes first.
                browserWebviewViewModel.getBrowserModelCurrent().setValue(new BrowserModel(url, getTitleWebview(view.getTitle()), null));
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                // Continue lets the load go on despite the certificate error, and Cancel aborts
                // it. The handler stays pending until a button is tapped.
                builder.setPositiveButton(getString(R.string.txt_continue), (dialog, which) -> handler.proceed());
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> handler.cancel());
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            // Only let web pages open browsable activities, never an explicit component
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            // If a browsable activity matches, it is started. Otherwise the link's
                            // browser_fallback_url extra is loaded, but only when it is a network
                            // URL. Returning true in both cases keeps the WebView from loading the
                            // intent URL itself.
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                if (URLUtil.isNetworkUrl(fallbackUrl)) {
                                    view.loadUrl(fallbackUrl);
                                }
                            }

                            return true;
                        }
                    } catch (URISyntaxException e) {
                    }
                }

                // A URI that cannot be parsed also ends here, so the WebView attempts it as an
                // ordinary load.
                return false;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }

                // getBrowserByUrl either emits a saved entry, which lights the star, or completes
                // empty, which clears it. An error leaves the star and isBookmark unchanged. The
                // lookup runs on the io scheduler and the views are updated on the main thread.
                compositeDisposable.add(browserWebviewViewModel.getBrowserByUrl(url)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    imBookmark.setImageResource(R.drawable.ic_dark_star_select);
                                    isBookmark = true;

                                },
                                throwable -> {
                                },
                                () -> {
                                    imBookmark.setImageResource(R.drawable.ic_dark_star_unselect);
                                    isBookmark = false;
                                }));
                // A page that starts while the index is on the last entry counts as new forward
                // navigation and is appended. For example, from [A] at index 0, loading B gives
                // [A, B] at index 1, so Next stays disabled. Every page start moves the index one
                // step on; the first page moves it from -1 to 0.
                if (lstUrl.isEmpty() || currentPosition == lstUrl.size() - 1) {
                    lstUrl.add(url);
                }
                currentPosition++;
                // Back moves the index two steps down before the page starts, so with the step
                // above it lands one entry back: from [A, B, C] at index 2, on B at index 1.
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                // When the entry at the index differs from the starting URL, every entry from the
                // index to the end is dropped and the URL is appended, discarding that forward
                // history.
                if (!lstUrl.get(currentPosition).equals(url)) {
                    for (int i = lstUrl.size() - 1; i >= currentPosition; i--) {
                        lstUrl.remove(i);
                    }
                    lstUrl.add(url);
                }
                // Next is enabled only when an entry exists after the index.
                imNext.setAlpha(currentPosition < lstUrl.size() - 1 ? 0.5f : 0.1f);
                imNext.setEnabled(currentPosition < lstUrl.size() - 1);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient());
        BrowserModel start = browserWebviewViewModel.getBrowserModel();
        mWebView.loadUrl(start != null ? start.baseUrl : "https://www.google.com/");
    }

    private String getTitleWebview(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title.replace("https://", "")
                .replace("https://www.", "")
                .replace("http://", "")
                .replace("http://www.", "")
                .replace("www.", "");

    }

    @Override
    public void initControl() {
        super.initControl();
        // While this listener is set, back presses go to onBackPress and walk the WebView history.
        setOnBackPressListener(this::onBackPress);
        edtAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtAddress.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    String url = edtAddress.getText().toString();
                    if (!TextUtils.isEmpty(url)) {
                        url = !URLUtil.isNetworkUrl(url) ? "https://" + url : url;
                        mWebView.loadUrl(url);

                    }
                    Toolbox.hideSoftKeyboard(getActivity());
                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                default:
                    return false;
            }
        });
    }

    @OnClick({R.id.im_close, R.id.im_bookmark, R.id.im_reload, R.id.im_next, R.id.im_previous, R.id.im_fullscreen, R.id.tv_exit_fullscreen})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.im_bookmark:
                // Only an unbookmarked page is inserted; tapping a lit star does nothing, since no
                // removal happens here. Before the first page has finished there is nothing to
                // insert.
                if (!isBookmark && browserWebviewViewModel.getBrowserModelCurrent().getValue() != null) {
                    compositeDisposable.add(
                            browserWebviewViewModel.insertBookmark()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {
                                        imBookmark.setImageResource(R.drawable.ic_dark_star_select);
                                        isBookmark = true;
                                        toast(getString(R.string.added_bookmark));
                                    }));
                }
                break;
            case R.id.im_close:
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.exit))
                        .setMessage(getString(R.string.question_exit_browser))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.ok),
                                (dialog, which) -> {
                                    // Clearing the listener first keeps onBackPress from turning
                                    // this exit into a history step, so backPress leaves the
                                    // browser.
                                    setOnBackPressListener(null);
                                    backPress();
                                })
                        .setNegativeButton(getString(R.string.cancel), DismissDialogListener.INSTANCE)
                        .show();
                break;
            case R.id.im_reload:
                mWebView.reload();
                break;
            case R.id.im_next:
                // Reachable only while Next is enabled, which means an entry exists at index + 1.
                // onPageStarted then reconciles the list with the page that starts.
                mWebView.loadUrl(lstUrl.get(currentPosition + 1));
                break;
            case R.id.im_previous:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    // Uses the same two-step move as onBackPress, paired with the adjustment in
                    // onPageStarted.
                    currentPosition -= 2;
                }
                break;
            case R.id.im_fullscreen:
                // Entering full screen shows the exit label and then slides the bars out. Leaving
                // slides them back in before restoring the app's own full-screen state.
                setFullScreenApp(true);
                tvExitFullScreen.setVisibility(View.VISIBLE);
                setViewFullScreen(true);
                break;
            case R.id.tv_exit_fullscreen:
                setViewFullScreen(false);
                setFullScreenApp(false);
                tvExitFullScreen.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Both bars animate over 300 ms; on entering, the controls slide down and the toolbar slides
     * up. Views are set GONE only in onEnd so the slide-out stays visible. They are set VISIBLE in
     * onStart so the slide-in is seen from its first frame.
     */
    private void setViewFullScreen(boolean isFullScreen) {
        YoYo.with(isFullScreen ? Techniques.SlideOutDown : Techniques.SlideInUp)
                .duration(300)
                .onEnd(v -> {
                    if (isFullScreen) {
                        llControl.setVisibility(View.GONE);
                    }
                }).onStart(v -> {
            if (!isFullScreen) {
                llControl.setVisibility(View.VISIBLE);
            }
        })
                .playOn(llControl);
        YoYo.with(isFullScreen ? Techniques.SlideOutUp : Techniques.SlideInDown)
                .duration(300)
                .onEnd(v -> {
                    if (isFullScreen) {
                        llToolbar.setVisibility(View.GONE);
                    }
                }).onStart(v -> {
            if (!isFullScreen) {
                llToolbar.setVisibility(View.VISIBLE);
            }
        })
                .playOn(llToolbar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the drawer and activity toolbar changes hold exactly while the
        // fragment is started.
        setStageDrawerLayout(true);
        showHideToolbarActivity(false);

    }

    @Override
    public void onStop() {
        super.onStop();
        setStageDrawerLayout(false);
        showHideToolbarActivity(true);
    }

    @Override
    public boolean onBackPress() {
        // With no WebView history it returns true and navigates nothing. Otherwise it steps back
        // one page, moves the index two back for onPageStarted to reconcile, and returns false.
        if (!mWebView.canGoBack()) {
            return true;
        }
        mWebView.goBack();
        currentPosition -= 2;
        return false;
    }


}
