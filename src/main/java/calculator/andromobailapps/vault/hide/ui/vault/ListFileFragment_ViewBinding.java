/*
 * Fills ListFileFragment's loading and rcv fields from the root view and sends debounced taps on
 * the move button to onClickMove. unbind clears both fields, detaches that listener and throws if
 * it is called a second time.
 */
package calculator.andromobailapps.vault.hide.ui.vault;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import calculator.andromobailapps.vault.hide.R;

/**
 * Binds ListFileFragment's progress bar and list and routes the move button to onClickMove.
 */
public class ListFileFragment_ViewBinding implements Unbinder {
    private ListFileFragment target;

    /**
     * Kept only so unbind can remove the listener; the fragment has no field for the button
     * itself.
     */
    private View btnMoveView;

    public ListFileFragment_ViewBinding(final ListFileFragment target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
        btnMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMove();
            }
        });
    }

    @Override
    public void unbind() {
        ListFileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.rcv = null;

        // Removing the listener drops the button's reference to the anonymous listener that
        // captures target.
        btnMoveView.setOnClickListener(null);
        btnMoveView = null;
    }
}
