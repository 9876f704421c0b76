/*
 * Shows a titled yes/no confirmation dialog configured through the nested Builder, which holds an
 * optional title and one listener that both buttons report to. build hands the Builder to the
 * constructor. onCreate inflates the layout, binds the views through ButterKnife and then copies
 * the title into the header. Each button tap calls the listener and then dismisses the dialog.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;

public class ConfirmClearCacheDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ConfirmClearCacheDialog(Context context, int theme, Builder mBuilder) {
        super(context, theme);
        this.mBuilder = mBuilder;
    }

    private Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_confirm_clear_cache);
        ButterKnife.bind(this);
        // Replacing the window background with a transparent one removes the default dialog frame,
        // so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initView must come after binding because it writes to tvTitle.
        initView();
    }

    private void initView() {
        if (mBuilder != null) {
            // A null or empty title leaves the text that the layout declares.
            if (!TextUtils.isEmpty(mBuilder.title))
                tvTitle.setText(mBuilder.title);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (mBuilder != null) {
            // With no listener set, the tap does nothing and the dialog stays open. Otherwise the
            // callback runs before dismiss, so the dialog is still showing when the listener runs.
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
     * Setters return the Builder so calls can chain. Every dialog built from it keeps a reference
     * to this same Builder, and the listener is read on each tap, so replacing it later changes
     * dialogs that were already built.
     */
    public static class Builder {

        private String title;


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        private OnClickDialog mOnClickDialog;

        public Builder setOnClickListener(OnClickDialog mOnClickDialog) {
            this.mOnClickDialog = mOnClickDialog;
            return this;
        }


        public ConfirmClearCacheDialog build(Context context) {
            return new ConfirmClearCacheDialog(context, R.style.Theme_Dialog, this);
        }

        public interface OnClickDialog {
            void onCancel();

            void onOK();
        }

    }
}
