/*
 * Connects ListGalleryFragment's progress bar, list and move button to the views found in a source
 * view, and cuts those links again on unbind. findRequiredView throws if an id is missing from the
 * layout, so these views must exist. A click on the move button calls onClickMove through a
 * debouncing listener that drops rapid repeat clicks.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

public class ListGalleryFragment_ViewBinding implements Unbinder {
    private ListGalleryFragment target;

    /**
     * The move button is kept here so unbind can remove its click listener.
     */
    private View view7f0a00cd;

    public ListGalleryFragment_ViewBinding(final ListGalleryFragment target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
        view7f0a00cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMove();
            }
        });
    }

    @Override
    public void unbind() {
        ListGalleryFragment target = this.target;
        // Calling unbind a second time throws, because the target reference was already cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.rcv = null;

        // Removing the listener stops clicks after unbind from reaching a fragment whose views are
        // already nulled.
        view7f0a00cd.setOnClickListener(null);
        view7f0a00cd = null;
    }
}
