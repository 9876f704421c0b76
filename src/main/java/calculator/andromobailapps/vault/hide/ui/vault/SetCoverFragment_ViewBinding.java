/*
 * Finds SetCoverFragment's image list and cover switch in a source view and assigns them to the
 * fragment's fields; unbind sets those fields back to null.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class SetCoverFragment_ViewBinding implements Unbinder {
    private SetCoverFragment target;

    public SetCoverFragment_ViewBinding(SetCoverFragment target, View source) {
        this.target = target;

        target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        target.swCheck = Utils.findRequiredViewAsType(source, R.id.sw_check, "field 'swCheck'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SetCoverFragment target = this.target;
        // A second unbind throws, because the target reference was already cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvImage = null;
        target.swCheck = null;
    }
}
