/*
 * Shows a list of destination names in a RecyclerView and lets the caller read the selected one.
 * The views bind in onCreate, after which setUpdatas builds a FileMoveAdapter over the given
 * names. getFolder asks that adapter for its selection. Both buttons only notify the listener and
 * leave dismissing to it, so its onOK can still call getFolder.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.ui.vault.adapter.FileMoveAdapter;

import java.util.List;

public class MoveFileDialog extends Dialog {

    @BindView(R.id.rcv_move_file)
    RecyclerView rcv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnClickDialog onClickDialog;
    private FileMoveAdapter fileMoveAdapter;

    public MoveFileDialog(@NonNull Context context) {
        super(context);
    }

    public MoveFileDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_move_file);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
    }

    /**
     * Must run after onCreate, because rcv is bound there. Each call replaces the adapter, and
     * getFolder then reads from the new one.
     */
    public void setUpdatas(List<String> list) {
        fileMoveAdapter = new FileMoveAdapter(getContext(), list);
        rcv.setAdapter(fileMoveAdapter);

    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // The listener is dereferenced directly, so setOnClickDialog must come before any tap.
        this.onClickDialog.onCancel();

    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        this.onClickDialog.onOK();

    }

    public String getFolder() {

        // Requires a prior setUpdatas call, since fileMoveAdapter stays null until then.
        return fileMoveAdapter.getFolder();
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;

    }

    public void setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence) for String arguments and needs tvTitle, which is
        // bound in onCreate.
        tvTitle.setText(title);
    }

    public interface OnClickDialog {
        void onCancel();

        void onOK();
    }
}
