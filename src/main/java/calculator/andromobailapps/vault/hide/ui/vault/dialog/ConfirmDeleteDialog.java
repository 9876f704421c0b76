/*
 * Shows a fixed-text delete confirmation whose nested Builder carries only the listener that both
 * buttons report to. build passes the Builder to the constructor, and onCreate inflates and binds
 * the layout. Each button tap calls the listener and then dismisses the dialog.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;

public class ConfirmDeleteDialog extends Dialog {


    public ConfirmDeleteDialog(Context context, int theme, Builder mBuilder) {
        super(context, theme);
        this.mBuilder = mBuilder;
    }

    private Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_confirm_delete);
        ButterKnife.bind(this);
        // A transparent window background removes the default dialog frame, so only the layout is
        // drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        // Nothing is copied from the Builder, so all text on screen comes from the layout.
        if (mBuilder != null) {
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (mBuilder != null) {
            // Without a listener the tap is ignored and the dialog stays open. Otherwise the
            // callback runs first and dismiss follows.
            if (mBuilder.mOnClickDialog != null) {
                mBuilder.mOnClickDialog.onCancel();
                dismiss();
            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        if (mBuilder != null) {
            if (mBuilder.mOnClickDialog != null) {
                mBuilder.mOnClickDialog.onOK();
                dismiss();
            }
        }
    }

    /**
     * Holds only the listener. Each built dialog references this Builder, so a listener set later
     * also applies to dialogs already built.
     */
    public static class Builder {


        private OnClickDialog mOnClickDialog;

        public Builder setOnClickListener(OnClickDialog mOnClickDialog) {
            this.mOnClickDialog = mOnClickDialog;
            return this;
        }


        public ConfirmDeleteDialog build(Context context) {
            return new ConfirmDeleteDialog(context, R.style.Theme_Dialog, this);
        }

        public interface OnClickDialog {
            void onCancel();

            void onOK();
        }

    }
}
