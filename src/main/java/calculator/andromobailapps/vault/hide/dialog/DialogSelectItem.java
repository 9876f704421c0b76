/*
 * Shows a single-choice list dialog whose entries and title come from a Builder, and reports the
 * chosen SelectModel when OK is tapped. The Builder collects the title, the item array, a default
 * id and a listener, and build passes the Builder itself to the constructor. onCreate inflates the
 * layout, binds the views and calls initData to fill the list. The current choice lives in
 * indexSelected: row taps update it, and clickOK reads it as an index into the same array the rows
 * were built from.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.model.SelectModel;

public class DialogSelectItem extends Dialog {
    /**
     * Read only in initData and clickOK, after onCreate; the dialog keeps no separate copy of the
     * settings.
     */
    private DialogSelectItem.Builder mBuilder;
    /**
     * Position in lstData of the checked row. It starts at 0, so the first row stays selected when
     * no item's id matches idDefault.
     */
    private int indexSelected;
    @BindView(R.id.rcv_data)
    ListView rcvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ArrayAdapter mAdapter;

    public DialogSelectItem(Context context, int theme, DialogSelectItem.Builder builder) {
        super(context, theme);
        mBuilder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_item);
        // A transparent window background means only the layout's own shape and corners show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // Binding must follow setContentView because views are looked up by id in the inflated
        // layout; initData then relies on rcvData and tvTitle being set.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // An empty or null title leaves the text the layout defines.
        if (!TextUtils.isEmpty(mBuilder.title)) {
            tvTitle.setText(mBuilder.title);
        }
        // With no array set, the list stays empty and no row-click listener is attached.
        if (mBuilder.lstData != null) {
            String[] lstTitle = new String[mBuilder.lstData.length];
            for (int i = 0; i < mBuilder.lstData.length; i++) {
                lstTitle[i] = mBuilder.lstData[i].getTitle();
                // Matches by id, not by position: with ids 5, 7, 9 and idDefault 7, indexSelected
                // becomes 1. If ids repeat, the last match wins because the loop does not break.
                if (mBuilder.idDefault == mBuilder.lstData[i].getId()) {
                    indexSelected = i;
                }
            }
            // Each row uses the platform single-choice layout and is restyled on every getView
            // call. Recycled views therefore also get the text colour, a two-line limit with a
            // trailing ellipsis and an accent-tinted check mark.
            mAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, lstTitle) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                    view.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                    view.setMaxLines(2);
                    view.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
                    view.setEllipsize(TextUtils.TruncateAt.END);
                    return view;
                }
            };
            rcvData.setAdapter(mAdapter);
            rcvData.setDividerHeight(0);
            rcvData.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (indexSelected != -1) {
                rcvData.setItemChecked(indexSelected, true);
            }
            // Only records the tapped position; nothing is reported until OK is tapped.
            rcvData.setOnItemClickListener((parent, view, position, id) -> indexSelected = position);

        }
    }

    @OnClick(R.id.tv_ok)
    public void clickOK() {
        if (mBuilder.mClickInDialogListener != null) {
            // Passes the model at the selected index, so the array order must match the rows
            // shown.
            mBuilder.mClickInDialogListener.onClickOk(mBuilder.lstData[indexSelected]);
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void click() {
        dismiss();
    }

    /**
     * The fluent setters return the same Builder. Its fields are private but are read by the
     * dialog through the enclosing class.
     */
    public static class Builder {
        private String title;
        private DialogSelectItem.Builder.ClickInDialogListener mClickInDialogListener;
        private SelectModel lstData[];
        private int idDefault;

        public DialogSelectItem.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Compared against each item's getId, not against a list position.
         */
        public DialogSelectItem.Builder setItemSelectDefault(int idSelect) {
            idDefault = idSelect;
            return this;
        }

        public DialogSelectItem.Builder setListSelect(SelectModel lstData[]) {
            this.lstData = lstData;
            return this;
        }

        public DialogSelectItem.Builder setDialogClickListener(DialogSelectItem.Builder.ClickInDialogListener clickListener) {
            mClickInDialogListener = clickListener;
            return this;
        }

        public DialogSelectItem build(Context context) {
            // Uses the app's dialog theme.
            return new DialogSelectItem(context, R.style.Theme_Dialog, this);
        }

        public interface ClickInDialogListener {
            void onClickOk(SelectModel select);
        }
    }
}
