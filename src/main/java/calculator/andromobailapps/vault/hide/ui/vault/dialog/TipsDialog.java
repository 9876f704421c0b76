/*
 * Shows a tip in a title-less dialog with a transparent window background, and passes each of its
 * two button taps to a listener the caller supplies.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;

/**
 * Private-camera tip: Cancel is "don't show again", OK is "got it". The caller dismisses it.
 */
public class TipsDialog extends Dialog {

    /**
     * setOnClickDialog must be called before a button is tapped, because both handlers use this
     * field without a null check.
     */
    private OnClickDialog onClickDialog;

    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the dialog through cancel and calls neither listener method.
        setCancelable(true);
        setContentView(R.layout.dialog_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding must come after setContentView so that the two button ids can be found.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        this.onClickDialog.onCancel();
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        this.onClickDialog.onOK();
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    public interface OnClickDialog {
        void onCancel();

        void onOK();
    }
}
