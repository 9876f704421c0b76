/*
 * Connects DialogSelectIconApp's RecyclerView field to its layout view and clears that field again
 * on unbind().
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class DialogSelectIconApp_ViewBinding implements Unbinder {
    private DialogSelectIconApp target;

    @UiThread
    public DialogSelectIconApp_ViewBinding(DialogSelectIconApp target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws IllegalStateException if the layout has no rcv_icon view.
     */
    @UiThread
    public DialogSelectIconApp_ViewBinding(DialogSelectIconApp target, View source) {
        this.target = target;

        target.rcvIcon = Utils.findRequiredViewAsType(source, R.id.rcv_icon, "field 'rcvIcon'", RecyclerView.class);
    }

    /**
     * A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        DialogSelectIconApp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvIcon = null;
    }
}
