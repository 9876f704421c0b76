/*
 * Collects a folder name in a dialog with a text field, an optional title and an optional
 * prefilled name, all set through the nested Builder. onCreate binds the views and copies the
 * Builder's title and default name into them. Cancel hands the listener only the dialog; OK hands
 * it the dialog plus the field's current text. Neither button closes the dialog, so the listener
 * must dismiss it.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;

public class CreateFolderDialog extends Dialog {
    public CreateFolderDialog(Context context, int theme, Builder mBuilder) {
        super(context, theme);
        this.mBuilder = mBuilder;
    }

    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.tv_title)
    TextView tvTitle;



    private Builder mBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_create_folder);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this);
        // initView runs after binding because it writes to both tvTitle and edt.
        initView();
    }

    private void initView() {
        if (mBuilder != null) {
            if(!TextUtils.isEmpty(mBuilder.title))
                tvTitle.setText(mBuilder.title);

            // A null or empty default leaves the field's text as the layout defines it.
            if(!TextUtils.isEmpty(mBuilder.nameDefault))
                edt.setText(mBuilder.nameDefault);

        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (mBuilder != null) {
            if (mBuilder.mOnClickDialog != null) {
                // The dialog stays open after this call; the listener receives the instance so it
                // can dismiss it.
                mBuilder.mOnClickDialog.onCancel(this);

            }
        }
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        if (mBuilder != null) {
            if (mBuilder.mOnClickDialog != null) {
                // The text is passed untrimmed and may be empty. For example, a field holding two
                // spaces yields a two-space name, and any checking is left to the listener.
                mBuilder.mOnClickDialog.onOK(this,edt.getText().toString());


            }
        }
    }

    /**
     * Each setter returns the Builder for chaining. The title and the default name are read once
     * in onCreate, while the listener is looked up again on each tap.
     */
    public static class Builder{
        private String title;
        private String nameDefault;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNameDefault(String nameDefault) {
            this.nameDefault = nameDefault;
            return this;
        }

        private OnClickDialog mOnClickDialog;

        public Builder setOnClickListener(OnClickDialog mOnClickDialog) {
            this.mOnClickDialog = mOnClickDialog;
            return this;
        }


        public CreateFolderDialog build(Context context) {
            return new CreateFolderDialog(context,R.style.Theme_Dialog,this);
        }

        public interface OnClickDialog {
            void onCancel(CreateFolderDialog  dialog);

            /**
             * name is the raw field text at the moment OK is tapped.
             */
            void onOK(CreateFolderDialog dialog, String name);
        }

    }
}
