/*
 * Shows a transparent-backed dialog listing the app icons held in Config.lstIconApp. Tapping one
 * closes the dialog and then passes the chosen IconApp to the listener given at construction. The
 * list adapter is built in onCreate after ButterKnife binds the RecyclerView.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.dialog.adapter.ListIconAdapter;
import calculator.andromobailapps.vault.hide.model.IconApp;
import calculator.andromobailapps.vault.hide.utils.Config;

public class DialogSelectIconApp extends Dialog {
    /**
     * May be null, in which case a tap just closes the dialog.
     */
    private IconSelectListener iconSelectListener;
    private ListIconAdapter listIconAdapter;
    public DialogSelectIconApp(@NonNull Context context, int themeResId,IconSelectListener iconSelectListener) {
        super(context, themeResId);
        this.iconSelectListener=iconSelectListener;
    }
    @BindView(R.id.rcv_icon)
    RecyclerView rcvIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_icon_app);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Reads Config.lstIconApp when the dialog is created, so changes to that list after
        // onCreate are not shown.
        listIconAdapter=new ListIconAdapter(Config.lstIconApp, iconApp -> {
            // Dismisses before calling the listener, so the callback runs once the dialog has
            // already been told to close.
            dismiss();
            if(iconSelectListener!=null){
                iconSelectListener.onIconSelectListener(iconApp);
            }
        });
        rcvIcon.setAdapter(listIconAdapter);
    }

    public interface IconSelectListener{
        void onIconSelectListener(IconApp iconApp);
    }
}
