/*
 * Shows a web page under a toolbar with a back icon. mWebView is filled by
 * WebviewInformationFragment_ViewBinding from the layout returned below. initData reads the title
 * and the URL from the fragment arguments and loads that URL into the WebView. The drawer stage is
 * set to true in onStart and set back to false in onDestroy.
 */
package calculator.andromobailapps.vault.hide.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.BaseFragment;

/**
 * Shows the page whose URL is under LINK_DATA, titled with the "title" argument.
 */
public class WebviewInformationFragment extends BaseFragment {
    /**
     * Argument key for the URL; the title travels under the separate key "title".
     */
    public static final String LINK_DATA = "link data";

    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_webview_information;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void initData() {
        // With no arguments, neither the title nor a page is set.
        if (getArguments() != null) {
            setTitleToolbarCenter(getArguments().getString("title"));
            mWebView.loadUrl(getArguments().getString(LINK_DATA));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setStageDrawerLayout(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is reset only on destroy, not in onStop.
        setStageDrawerLayout(false);
    }
}
