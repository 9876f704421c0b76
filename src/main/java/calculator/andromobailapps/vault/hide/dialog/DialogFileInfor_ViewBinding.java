/*
 * Connects DialogFileInfor's fields to views found in its layout and routes the OK button to
 * click(). unbind() reverses this by clearing the fields and the listener, and it can run only
 * once. Each lookup is required, so a layout missing any of these ids fails at binding time
 * instead of leaving a null field.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class DialogFileInfor_ViewBinding implements Unbinder {
    private DialogFileInfor target;

    private View tvOkView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set, as
     * in onCreate after setContentView.
     */
    @UiThread
    public DialogFileInfor_ViewBinding(DialogFileInfor target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException when its id is absent, and the text
     * names the field that failed.
     */
    @UiThread
    public DialogFileInfor_ViewBinding(final DialogFileInfor target, View source) {
        this.target = target;

        target.llImageSize = Utils.findRequiredView(source, R.id.ll_image_size, "field 'llImageSize'");
        target.tvAddedTime = Utils.findRequiredViewAsType(source, R.id.tv_added_time, "field 'tvAddedTime'", TextView.class);
        target.tvCreatedTime = Utils.findRequiredViewAsType(source, R.id.tv_created_time, "field 'tvCreatedTime'", TextView.class);
        target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
        target.tvFilePath = Utils.findRequiredViewAsType(source, R.id.tv_file_path, "field 'tvFilePath'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.tvImageSize = Utils.findRequiredViewAsType(source, R.id.tv_image_size, "field 'tvImageSize'", TextView.class);
        target.tvOriginalPath = Utils.findRequiredViewAsType(source, R.id.tv_original_path, "field 'tvOriginalPath'", TextView.class);
        View view;
        // Kept in tvOkView so unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'click'");
        tvOkView = view;
        // The debouncing listener drops clicks that arrive too close to the last one, so a double
        // tap dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    /**
     * Nulling target first makes a second unbind call throw instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogFileInfor target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llImageSize = null;
        target.tvAddedTime = null;
        target.tvCreatedTime = null;
        target.tvFileName = null;
        target.tvFilePath = null;
        target.tvFileSize = null;
        target.tvImageSize = null;
        target.tvOriginalPath = null;

        // Removing the listener stops it from holding a reference to the dialog after unbinding.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
