/*
 * Shows a list of sort options in a title-less dialog and forwards its Cancel and OK taps to a
 * listener the caller provides. Neither button closes the dialog on its own, so the listener
 * decides when it goes away. The selected index lives in the SortAdapter that setUpdatas creates.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.SortAdapter;

import java.util.List;

/**
 * Sort-order picker; the caller fills the list after show() and reads the choice through getPos.
 */
public class SortDialog extends Dialog {

    @BindView(R.id.rcv_sort)
    RecyclerView rcv;
    /**
     * Must be set before either button is tapped, because both handlers call it without a null
     * check.
     */
    private OnClickDialog onClickDialog;
    /**
     * Created only by setUpdatas. getPos reads it, so setUpdatas has to run before getPos.
     */
    private SortAdapter sortAdapter;

    public SortDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_sort);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // rcv is assigned only by this bind, so calling setUpdatas before onCreate would find rcv
        // null.
        ButterKnife.bind(this);
    }

    public void setUpdatas(List<String> list, String selected) {
        // Each call replaces the adapter, so any earlier choice in the list is lost.
        sortAdapter = new SortAdapter(getContext(), list, selected);
        rcv.setAdapter(sortAdapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        this.onClickDialog.onCancel();
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        this.onClickDialog.onOK();
    }

    public int getPos() {
        return sortAdapter.getPos();
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    public interface OnClickDialog {
        void onCancel();

        void onOK();
    }
}
