/*
 * build wraps a Builder in a dialog styled with Theme_Dialog. onCreate then sets the layout, binds
 * the views, clears the window background and only after that copies the message in. The dialog
 * holds the Builder by reference and reads the content at onCreate and the listener at click time.
 * Setters called on the Builder after build therefore still take effect, as long as they run
 * before the dialog is first shown or, for the listener, before a tap.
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

/**
 * Delete confirmation whose message and button callbacks come from a Builder; it dismisses itself
 * after either button.
 */
public class NewConfirmDeleteDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public NewConfirmDeleteDialog(Context context, int theme, Builder mBuilder) {
        super(context, theme);
        this.mBuilder = mBuilder;
    }

    /**
     * May be null, and every use checks it. A null Builder keeps the layout's default text and
     * makes both buttons only dismiss.
     */
    private Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the dialog through cancel, which calls neither listener method.
        setCancelable(true);
        setContentView(R.layout.dialog_new_confirm_delete);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
    }

    private void initView() {
        if (mBuilder != null) {
            // A null or empty message keeps the text from the layout.
            if (!TextUtils.isEmpty(mBuilder.content))
                tvContent.setText(mBuilder.content);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (mBuilder != null && mBuilder.mOnClickDialog != null) {
            // The listener runs before dismiss, and the dialog closes even when no listener was
            // set.
            mBuilder.mOnClickDialog.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        if (mBuilder != null && mBuilder.mOnClickDialog != null) {
            mBuilder.mOnClickDialog.onOK();
        }
        dismiss();
    }

    public static class Builder {

        private String content;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        private OnClickDialog mOnClickDialog;

        public Builder setOnClickListener(OnClickDialog mOnClickDialog) {
            this.mOnClickDialog = mOnClickDialog;
            return this;
        }

        public NewConfirmDeleteDialog build(Context context) {
            // Each build call creates a new dialog that shares this same Builder.
            return new NewConfirmDeleteDialog(context, R.style.Theme_Dialog, this);
        }

        public interface OnClickDialog {
            void onOK();

            void onCancel();
        }

    }
}
