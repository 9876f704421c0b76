/*
 * Finds each required view in the fragment's layout and writes it into the fragment's fields.
 * Seven clickable views get debounced listeners that all call target.click, which tells them apart
 * by the view passed in. Those seven views are also kept here so that unbind can detach their
 * listeners. unbind then clears the fragment's fields, and it may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds BrowserDetailsFragment's views and routes clicks on the browser controls to target.click.
 */
public class BrowserDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BrowserDetailsFragment target;

  /**
   * This and the other View fields exist only so unbind can remove their listeners.
   */
  private View imBookmarkView;

  private View imPreviousView;

  private View imNextView;

  private View tvExitFullScreenView;

  private View imCloseView;

  private View imReloadView;

  private View imFullscreenView;

  @UiThread
  public BrowserDetailsFragment_ViewBinding(final BrowserDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout; castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.im_bookmark, "field 'imBookmark' and method 'click'");
    target.imBookmark = Utils.castView(view, R.id.im_bookmark, "field 'imBookmark'", ImageView.class);
    imBookmarkView = view;
    // The debouncing listener lets only one click through per main-loop turn, so a fast double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The progress bar, web view and address field are bound without listeners.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_previous, "field 'imPrevious' and method 'click'");
    target.imPrevious = Utils.castView(view, R.id.im_previous, "field 'imPrevious'", ImageView.class);
    imPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_next, "field 'imNext' and method 'click'");
    target.imNext = Utils.castView(view, R.id.im_next, "field 'imNext'", ImageView.class);
    imNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // llControl and llToolbar are bound as plain Views, so any view type in the layout fits.
    target.llControl = Utils.findRequiredView(source, R.id.ll_control, "field 'llControl'");
    target.llToolbar = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    view = Utils.findRequiredView(source, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen' and method 'click'");
    target.tvExitFullScreen = Utils.castView(view, R.id.tv_exit_fullscreen, "field 'tvExitFullScreen'", TextView.class);
    tvExitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The close, reload and fullscreen buttons have no field on the fragment; only their click is
    // wired.
    view = Utils.findRequiredView(source, R.id.im_close, "method 'click'");
    imCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_reload, "method 'click'");
    imReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_fullscreen, "method 'click'");
    imFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserDetailsFragment target = this.target;
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is gone.
    target.imBookmark = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.edtAddress = null;
    target.imPrevious = null;
    target.imNext = null;
    target.llControl = null;
    target.llToolbar = null;
    target.tvExitFullScreen = null;

    // Removing each listener drops the views' references to the fragment, held through the
    // anonymous listeners.
    imBookmarkView.setOnClickListener(null);
    imBookmarkView = null;
    imPreviousView.setOnClickListener(null);
    imPreviousView = null;
    imNextView.setOnClickListener(null);
    imNextView = null;
    tvExitFullScreenView.setOnClickListener(null);
    tvExitFullScreenView = null;
    imCloseView.setOnClickListener(null);
    imCloseView = null;
    imReloadView.setOnClickListener(null);
    imReloadView = null;
    imFullscreenView.setOnClickListener(null);
    imFullscreenView = null;
  }
}
