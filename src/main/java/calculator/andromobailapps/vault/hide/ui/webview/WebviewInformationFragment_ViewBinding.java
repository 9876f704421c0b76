/*
 * Ties WebviewInformationFragment to its inflated view. The constructor finds R.id.webview in
 * source and stores it in mWebView; ButterKnife fails if that view is missing or is not a WebView.
 * unbind clears the field and drops the fragment.
 */
package calculator.andromobailapps.vault.hide.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds WebviewInformationFragment's WebView.
 */
public class WebviewInformationFragment_ViewBinding implements Unbinder {
    private WebviewInformationFragment target;

    public WebviewInformationFragment_ViewBinding(WebviewInformationFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewInformationFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
