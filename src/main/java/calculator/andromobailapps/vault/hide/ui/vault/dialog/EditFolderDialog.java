/*
 * Lets the user pick one folder action from a radio group and reports the choice through a single
 * listener when OK is tapped. A checked-change listener maps the selected button to an action code
 * kept in the action field, and onOK dispatches that code to the matching listener method. The
 * move and unhide buttons are made visible only by showNonEmptyOptions. Views are bound in
 * onCreate, so setTitle and showNonEmptyOptions work only after the dialog has been created, and a
 * listener must be set before any button tap.
 */
package calculator.andromobailapps.vault.hide.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;

public class EditFolderDialog extends Dialog {
    /**
     * The checked-change listener writes these codes and onOK reads them. Zero also equals the int
     * field's default, so action means RENAME even before any check.
     */
    private static final int RENAME = 0;
    private static final int DELETE = 1;
    private static final int UNHIDE = 2;
    private static final int MOVE = 3;
    private static final int SETCOVER = 4;
    @BindView(R.id.rd_gr)
    RadioGroup rdGR;
    @BindView(R.id.rd_move)
    RadioButton rdMove;
    @BindView(R.id.rd_unhie)
    RadioButton rdUnhide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OnClickDialog onClickDialog;
    /**
     * The most recently selected action code, one of the constants above.
     */
    private int action;


    public EditFolderDialog(@NonNull Context context) {
        super(context);
    }

    public EditFolderDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showNonEmptyOptions() {
        // This only ever sets the buttons visible; nothing here hides them, so their starting
        // visibility comes from the layout.
        rdUnhide.setVisibility(View.VISIBLE);
        rdMove.setVisibility(View.VISIBLE);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_edit_folder);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on each selection change; an id outside the switch leaves action unchanged.
        rdGR.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_rename:
                    action = RENAME;
                    break;
                case R.id.rd_delete:
                    action = DELETE;
                    break;
                case R.id.rd_unhie:
                    action = UNHIDE;
                    break;
                case R.id.rd_move:
                    action = MOVE;
                    break;
                case R.id.rd_set_cover:
                    action = SETCOVER;
                    break;
            }
        });
        // Checking rename after the listener is attached fires that listener, so action is RENAME
        // each time onCreate runs, and OK with no further choice calls onRename.
        rdGR.check(R.id.rd_rename);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // The listener is dereferenced without a null check, so setOnClickDialog must come before
        // any tap.
        this.onClickDialog.onCancel();

    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        // Exactly one callback runs per tap, chosen by the last selection, and the dialog is not
        // dismissed here. For example, after rd_move is checked, action is 3 and onMove is called.
        if (action == RENAME) {
            this.onClickDialog.onRename();
        } else if (action == DELETE) {
            this.onClickDialog.onDelete();
        } else if (action == UNHIDE) {
            this.onClickDialog.onUnhide();
        } else if (action == MOVE) {
            this.onClickDialog.onMove();
        } else if (action == SETCOVER) {
            this.onClickDialog.onSetCover();
        }
    }

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        this.onClickDialog = onClickDialog;
    }

    public void setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence); a String argument selects this version, which
        // writes the layout's own title view. It throws if called before onCreate has bound
        // tvTitle.
        tvTitle.setText(title);
    }

    public interface OnClickDialog {

        void onCancel();

        void onRename();

        void onDelete();

        void onUnhide();

        void onMove();

        void onSetCover();

    }
}
