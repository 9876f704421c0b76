/*
 * Lets the user pick the app language from a single-choice list built from Toolbox's name and code
 * arrays. onCreate inflates the layout and finds the views by id. initData then checks the row
 * whose code equals the current language, tracks taps in index, and on OK applies that code
 * through Toolbox.setLocale and notifies the listener. Cancel only dismisses; the OK handler here
 * does not call dismiss.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.Toolbox;

public class DialogSelectLanguage extends Dialog {
    private TextView tvCancel;
    private TextView tvOK;
    private ChangeLanguageListener mChangeLanguageListener;
    private ArrayAdapter mAdapter;
    private ListView rcvData;
    /**
     * Position shared by Toolbox.lstLanguage and Toolbox.lstCodeLanguage, so the two arrays must
     * line up by index.
     */
    private int index;

    public DialogSelectLanguage(Context context, int theme, ChangeLanguageListener changeLanguageListener) {
        super(context, theme);
        mChangeLanguageListener = changeLanguageListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        // The views are found before initData uses them.
        initView();
        initData();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvOK = findViewById(R.id.tv_ok);
        rcvData = findViewById(R.id.rcv_data);
    }

    private void initData() {

        String typeLan = Toolbox.getPreLanguage(getContext());
        // Stops at the first matching code. If none matches, index keeps its default of 0 and the
        // first language is checked.
        for (int i = 0; i < Toolbox.lstCodeLanguage.length; i++) {
            if (typeLan.equals(Toolbox.lstCodeLanguage[i])) {
                index = i;
                break;
            }
        }
        mAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, Toolbox.lstLanguage) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                // Restyled on every getView call so recycled rows keep the white text and the
                // accent-tinted check mark.
                view.setTextColor(getContext().getResources().getColor(R.color.white));
                view.setCheckMarkTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorAccent)));
                return view;
            }
        };
        rcvData.setAdapter(mAdapter);
        rcvData.setDividerHeight(0);
        rcvData.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rcvData.setItemChecked(index, true);
        // Only records the choice; the locale changes when OK is tapped.
        rcvData.setOnItemClickListener((parent, view, position, id) -> index = position);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvOK.setOnClickListener(v -> {
            // Uses the code at the same index as the checked name; for example, index 2 picks
            // lstCodeLanguage[2].
            Toolbox.setLocale(getContext(), Toolbox.lstCodeLanguage[index]);
            if (mChangeLanguageListener != null) {
                // The listener is optional, and the locale is set even without one.
                mChangeLanguageListener.onChanged();
            }
        });
    }

    public interface ChangeLanguageListener {
        void onChanged();
    }
}
