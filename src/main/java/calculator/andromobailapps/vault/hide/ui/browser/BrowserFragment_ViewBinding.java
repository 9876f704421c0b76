/*
 * Finds the required RecyclerView and stores it in BrowserFragment.rcvBrowser; unbind clears that
 * field, and it may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds BrowserFragment's bookmark list.
 */
public class BrowserFragment_ViewBinding implements Unbinder {
    private BrowserFragment target;

    public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
        this.target = target;

        target.rcvBrowser = Utils.findRequiredViewAsType(source, R.id.rcv_browser, "field 'rcvBrowser'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrowserFragment target = this.target;
        // A second unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvBrowser = null;
    }
}
