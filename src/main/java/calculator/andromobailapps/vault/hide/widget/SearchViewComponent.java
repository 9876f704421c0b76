/*
 * Inflates the search layout into this horizontal row and wires two callbacks. afterTextChanged
 * sends the whole current text to the listener on each edit, and a click on the close view calls
 * onCloseSearchView. Both calls are skipped while no listener is set. Making the view visible
 * moves focus into the field.
 */
package calculator.andromobailapps.vault.hide.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import calculator.andromobailapps.vault.hide.R;

/**
 * Search bar: every text change goes to onTextChangeListener and the close button to
 * onCloseSearchView.
 */
public class SearchViewComponent extends LinearLayout {

    private EditText edtSearch;
    private SearchViewListener mSearchViewListener;

    public SearchViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once per edit with the full text, so clearing the field reports an empty
                // string.
                if (mSearchViewListener != null) {
                    mSearchViewListener.onTextChangeListener(s.toString());
                }
            }
        });
        findViewById(R.id.im_close_search).setOnClickListener(v -> {
            if (mSearchViewListener != null) {
                mSearchViewListener.onCloseSearchView();
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // edtSearch stays null until the constructor has inflated the layout, so a call before
        // that only changes the visibility.
        if (visibility == VISIBLE && edtSearch != null) {
            edtSearch.requestFocus();
        }
    }

    public void setEdtSearch(String text) {
        // This goes through the TextWatcher too, so the listener also receives text set from code.
        edtSearch.setText(text);
    }

    public void setmSearchViewListener(SearchViewListener searchViewListener) {
        this.mSearchViewListener = searchViewListener;
    }

    public interface SearchViewListener {
        void onTextChangeListener(String newText);

        void onCloseSearchView();
    }
}
