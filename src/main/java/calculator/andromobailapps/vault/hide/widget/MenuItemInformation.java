/*
 * Builds a settings row by inflating its layout into itself, then reading the custom XML
 * attributes for the title, icon, sub text, description and whether the switch shows. The sub text
 * and description hide themselves when empty, and the sub icon shows once it is set. The switch's
 * change listener forwards to ActionListener only while isSettingChecked is false, and
 * setSwChecked raises that flag around its own setChecked call. The listener may be set at any
 * time or left null.
 */
package calculator.andromobailapps.vault.hide.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import calculator.andromobailapps.vault.hide.R;

/**
 * A settings row: optional icon, title with an optional description under it, and on the right a
 * sub text, a sub icon or a switch. Only a user toggle of the switch reaches the ActionListener.
 */
public class MenuItemInformation extends LinearLayout {

    private TextView tvTitle;
    private TextView tvDescription;
    private TextView tvSub;
    private ImageView imIcon;
    private ImageView imIconSub;
    private SwitchCompat swCheck;
    private ActionListener mActionListener;
    /**
     * True only during setSwChecked's setChecked call. The switch listener runs synchronously
     * inside setChecked and reads this flag to tell changes made by code from user toggles.
     */
    private boolean isSettingChecked;

    public MenuItemInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true, the layout's views become children of this row, so the
        // findViewById calls below must come after this inflation.
        LayoutInflater.from(context).inflate(R.layout.view_menu_item_information, this, true);
        tvTitle = findViewById(R.id.inf_item_title);
        tvDescription = findViewById(R.id.inf_item_description);
        tvSub = findViewById(R.id.inf_item_sub);
        imIcon = findViewById(R.id.inf_item_icon);
        imIconSub = findViewById(R.id.inf_item_icon_sub);
        swCheck = findViewById(R.id.inf_item_switch);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItemInformation);
        tvTitle.setText(a.getString(R.styleable.MenuItemInformation_inf_title));
        // 0 is the default when the attribute is absent, which leaves the icon at whatever
        // visibility the layout gives it.
        int icon = a.getResourceId(R.styleable.MenuItemInformation_inf_icon, 0);
        if (icon != 0) {
            imIcon.setImageResource(icon);
            imIcon.setVisibility(VISIBLE);
        }
        // A missing attribute gives null, which TextUtils.isEmpty treats as empty, so the sub text
        // and description start hidden.
        setTextSub(a.getString(R.styleable.MenuItemInformation_inf_sub));
        setDescription(a.getString(R.styleable.MenuItemInformation_inf_description));
        swCheck.setVisibility(a.getBoolean(R.styleable.MenuItemInformation_inf_switch, false) ? VISIBLE : GONE);
        // The TypedArray must not be read after this, so every attribute is read above.
        a.recycle();

        swCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a toggle of the switch itself fires the listener; setSwChecked does not.
            if (!isSettingChecked && mActionListener != null) {
                mActionListener.onCheckedListener(isChecked);
            }
        });
    }

    public void setTextSub(String text) {
        tvSub.setText(text);
        tvSub.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setDescription(String text) {
        tvDescription.setText(text);
        tvDescription.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setIconSub(int resId) {
        imIconSub.setImageResource(resId);
        imIconSub.setVisibility(VISIBLE);
    }

    public void setSwChecked(boolean checked) {
        // The flag makes the switch listener skip the callback. If checked already matches the
        // switch, no change event fires at all.
        isSettingChecked = true;
        swCheck.setChecked(checked);
        isSettingChecked = false;
    }

    public void setItemEnable(boolean enable) {
        setEnabled(enable);
        swCheck.setEnabled(enable);
        // Disabled rows are dimmed to 40% opacity. Only the row and the switch are disabled; the
        // other child views keep their own enabled state.
        setAlpha(enable ? 1f : 0.4f);
    }

    public void setmActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    public interface ActionListener {
        void onCheckedListener(boolean checked);
    }
}
