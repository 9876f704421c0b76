/*
 * Connects SettingFragment to its inflated layout. The constructor looks up each settings row in
 * source, stores the clear-cache row in the fragment's infCleanCache field, and gives all twelve
 * rows a debouncing click listener that forwards to target.click. Each looked-up view is kept in
 * its own field so that unbind can later detach exactly those listeners. unbind may run only once:
 * it clears the target reference, the fragment field, every listener and every stored view.
 */
package calculator.andromobailapps.vault.hide.ui.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.MenuItemInformation;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private SettingFragment target;

  /**
   * Each view field holds one row found in the constructor and is kept only so unbind can remove
   * that row's listener.
   */
  private View view7f0a01a3;

  private View view7f0a01aa;

  private View view7f0a01b6;

  private View view7f0a01a5;

  private View view7f0a01b3;

  private View view7f0a01a0;

  private View view7f0a01ab;

  private View view7f0a01b9;

  private View view7f0a01a2;

  private View view7f0a01a6;

  private View view7f0a01c0;

  private View view7f0a019d;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // The clear-cache row is both a field and a click target, hence the combined description.
    // castView fails if the view is not a MenuItemInformation.
    view = Utils.findRequiredView(source, R.id.inf_clear_cache, "field 'infCleanCache' and method 'click'");
    target.infCleanCache = Utils.castView(view, R.id.inf_clear_cache, "field 'infCleanCache'", MenuItemInformation.class);
    view7f0a01a3 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The remaining rows only need click forwarding, so their views are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.inf_general, "method 'click'");
    view7f0a01aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_safe, "method 'click'");
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_disguise_icon, "method 'click'");
    view7f0a01a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_private_camera, "method 'click'");
    view7f0a01b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_language, "method 'click'");
    view7f0a01a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'click'");
    view7f0a01ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_share, "method 'click'");
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_clean_memory, "method 'click'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_faq, "method 'click'");
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_uninstall, "method 'click'");
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_advanced, "method 'click'");
    view7f0a019d = view;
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
    SettingFragment target = this.target;
    // A second unbind fails here rather than dereferencing view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment field stops it from pointing at a view that is being torn down.
    target.infCleanCache = null;

    // Removing each listener drops the reference to the fragment that the anonymous listener would
    // otherwise keep alive through the view.
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a01aa.setOnClickListener(null);
    view7f0a01aa = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
    view7f0a01a5.setOnClickListener(null);
    view7f0a01a5 = null;
    view7f0a01b3.setOnClickListener(null);
    view7f0a01b3 = null;
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
    view7f0a01ab.setOnClickListener(null);
    view7f0a01ab = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a019d.setOnClickListener(null);
    view7f0a019d = null;
  }
}
