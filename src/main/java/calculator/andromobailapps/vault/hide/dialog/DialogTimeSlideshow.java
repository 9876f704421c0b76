/*
 * Dialog with a seek bar for the slideshow interval, read from and written to PreferencesHelper
 * under SLIDESHOW_TIME with a default of 3. The label follows the bar through the change listener,
 * and the value is saved each time a drag ends. OK dismisses the dialog and hands the current
 * progress to the listener. Values below 1 are pushed back up to 1.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.utils.PreferencesHelper;

public class DialogTimeSlideshow extends Dialog {
    /**
     * clickOK calls this without a null check, so the constructor needs a listener.
     */
    private SeekbarDialogListener mSeekbarDialogListener;
    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;

    public DialogTimeSlideshow(Context context, int theme, SeekbarDialogListener listener) {
        super(context, theme);
        mSeekbarDialogListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_slideshow);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamps to a minimum of 1: dragging to 0 resets the bar to 1 and the label shows
                // 1. setProgress re-enters this listener once with 1, which passes the check.
                if (progress < 1) {
                    seekBar.setProgress(1);
                    progress = 1;
                }
                tvTimeTotal.setText(getContext().getResources().getString(R.string.time_slideshow_total, progress + ""));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves only when a drag ends, so a value set in code is not written here.
                PreferencesHelper.putInt(PreferencesHelper.SLIDESHOW_TIME, seekBar.getProgress());
            }
        });
        // The listener is attached first, so this setProgress also updates the label. The explicit
        // setText after it covers the case where the stored value equals the bar's current
        // progress and no change event fires.
        sbTime.setProgress(PreferencesHelper.getInt(PreferencesHelper.SLIDESHOW_TIME, 3));
        tvTimeTotal.setText(getContext().getResources().getString(R.string.time_slideshow_total, PreferencesHelper.getInt(PreferencesHelper.SLIDESHOW_TIME, 3) + ""));
    }

    @OnClick(R.id.tv_cancel)
    public void click() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void clickOK() {
        dismiss();
        // Reports the bar's value, which the change listener keeps at 1 or above.
        mSeekbarDialogListener.onSeekbarListener(sbTime.getProgress());
    }

    public interface SeekbarDialogListener {
        void onSeekbarListener(int progress);
    }
}
