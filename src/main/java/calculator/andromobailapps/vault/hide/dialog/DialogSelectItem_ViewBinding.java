/*
 * Connects a DialogSelectItem to its inflated views: it looks up the list and the title by id and
 * stores them in the dialog's fields, then wires the OK and Cancel views to clickOK and click. The
 * click views are kept so unbind can detach their listeners. unbind may run once; a second call
 * throws.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class DialogSelectItem_ViewBinding implements Unbinder {
    private DialogSelectItem target;

    private View viewOk;
    private View viewCancel;

    public DialogSelectItem_ViewBinding(DialogSelectItem target) {
        // Searches the dialog window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public DialogSelectItem_ViewBinding(final DialogSelectItem target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the
        // description text names the field in that error.
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcvData'", ListView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOK'");
        viewOk = view;
        // The debouncing listener ignores further clicks until the main thread has reset it, so a
        // quick double tap calls clickOK once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOK();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        DialogSelectItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call hits the exception above instead of running the cleanup
        // again.
        this.target = null;

        target.rcvData = null;
        target.tvTitle = null;

        viewOk.setOnClickListener(null);
        viewOk = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
