/*
 * Binds CreateFolderDialog's text field, title view and two buttons, as ButterKnife.bind does for
 * a dialog, and routes button taps to onCancel and onOK. unbind clears the dialog's view fields,
 * detaches both listeners and may run only once.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class CreateFolderDialog_ViewBinding implements Unbinder {
  private CreateFolderDialog target;

  private View tvCancel;

  private View tvOk;

  @UiThread
  public CreateFolderDialog_ViewBinding(CreateFolderDialog target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // CreateFolderDialog does this in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateFolderDialog_ViewBinding(final CreateFolderDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another class, so the layout must
    // provide an EditText at edt and a TextView at tv_title.
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
    tvCancel = view;
    // A repeat tap that lands before the first one is processed is dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK();
      }
    });
  }

  @Override
  public void unbind() {
    CreateFolderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the dialog's initView and onOK would dereference null, so unbinding
    // belongs after the dialog is finished.
    target.edt = null;
    target.tvTitle = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
  }
}
