/*
 * Connects DialogProgress's fields to the views in its layout and attaches a debounced click
 * handler on the cancel view that calls click(). unbind() clears those fields and removes the
 * handler, and it throws if called a second time. Every view is a required lookup, so a missing id
 * fails while binding.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.circularprogressindicator.CircularProgressIndicator;

public class DialogProgress_ViewBinding implements Unbinder {
    private DialogProgress target;

    private View tvCancelView;

    /**
     * Searches from the decor view, which has the dialog's views only after setContentView.
     */
    @UiThread
    public DialogProgress_ViewBinding(DialogProgress target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogProgress_ViewBinding(final DialogProgress target, View source) {
        this.target = target;

        target.imDone = Utils.findRequiredViewAsType(source, R.id.im_done, "field 'imDone'", ImageView.class);
        target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressIndicator'", CircularProgressIndicator.class);
        View view;
        // The cancel view is looked up once and serves as both the tvCancel field and the click
        // target, so both roles share this lookup.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
        // castView checks that the view is a TextView and throws IllegalStateException otherwise.
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debouncing ignores rapid repeat taps, so the listener is notified once per intended
        // press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    /**
     * Clears target first so a repeated call is reported rather than repeated.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogProgress target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imDone = null;
        target.mProgressIndicator = null;
        target.tvCancel = null;
        target.tvContent = null;
        target.tvPercent = null;
        target.tvProgress = null;
        target.tvTitle = null;

        // Detaches the handler so the view no longer keeps the dialog reachable.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
