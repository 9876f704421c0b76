/*
 * A dialog with seek bars for note text size and line spacing. On creation it loads the saved
 * values (15 and 10 if none are stored), shows them on the bars and labels, and only then attaches
 * listeners. Each move updates its label and goes live to the ChangeTextListener. The preference
 * is written only when the user lets go of the bar. getInstance sets the listener before the
 * dialog is shown.
 */
package calculator.andromobailapps.vault.hide.ui.note.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

public class DialogChangeTextNote extends Dialog {
    @BindView(R.id.sb_line_spacing)
    SeekBar sbLineSpacing;
    @BindView(R.id.sb_text_size)
    SeekBar sbTextSize;
    @BindView(R.id.tv_line_spacing)
    TextView tvLineSpacing;
    @BindView(R.id.tv_text_size)
    TextView tvTextSize;

    private ChangeTextListener mChangeTextListener;

    public static DialogChangeTextNote getInstance(Context context, ChangeTextListener mListener) {
        DialogChangeTextNote dialog = new DialogChangeTextNote(context, R.style.Theme_Dialog);
        dialog.mChangeTextListener = mListener;
        return dialog;
    }

    public DialogChangeTextNote(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_change_note);
        // Must follow setContentView, because the lookup searches the window's views.
        ButterKnife.bind(this);
        // Runs before initControl, so setting the saved progress fires no listener and writes
        // nothing back.
        initData();
        initControl();
    }

    private void initData(){
        int textSizeProgress = PreferencesHelper.getInt(PreferencesHelper.NOTE_TEXT_SIZE, 15);
        sbTextSize.setProgress(textSizeProgress);
        tvTextSize.setText(String.valueOf(textSizeProgress));
        int lineSpaceProgress = PreferencesHelper.getInt(PreferencesHelper.NOTE_TEXT_LINE_SPACE, 10);
        sbLineSpacing.setProgress(lineSpaceProgress);
        tvLineSpacing.setText(String.valueOf(lineSpaceProgress));
    }

    private void initControl(){
        sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Text size never goes below 8
                if (progress < 8) {
                    // setProgress(8) calls this method again with 8, which passes the check,
                    // labels 8 and notifies. The outer call then goes on with 8, so dragging to 5
                    // reports 8 twice.
                    seekBar.setProgress(8);
                    progress = 8;
                }
                tvTextSize.setText(String.valueOf(progress));
                if (null != mChangeTextListener){
                    mChangeTextListener.onChangeTextSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the bar's value rather than the last progress seen, so a clamped drag
                // saves 8.
                PreferencesHelper.putInt(PreferencesHelper.NOTE_TEXT_SIZE, seekBar.getProgress());

            }
        });
        sbLineSpacing.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Line spacing has no lower bound, so 0 reaches the listener.
                tvLineSpacing.setText(String.valueOf(progress));
                if (null != mChangeTextListener){
                    mChangeTextListener.onChangeLineSpacing(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                PreferencesHelper.putInt(PreferencesHelper.NOTE_TEXT_LINE_SPACE, seekBar.getProgress());

            }
        });
    }

    public interface ChangeTextListener {
        void onChangeTextSize(int textSize);

        void onChangeLineSpacing(int lineSpacing);
    }
}
