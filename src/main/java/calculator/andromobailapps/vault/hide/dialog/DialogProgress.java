/*
 * Shows a progress dialog for a counted batch: a circular indicator, a "current/max" count and a
 * whole-number percentage. setCurrentValue may be called before the dialog is created; the values
 * are stored and then drawn by initData once ButterKnife has bound the views. completed() switches
 * the dialog to a done state that uses maxValue as the item count. The cancel/OK button reports
 * through OnResultListener whether every item finished, then closes.
 */
package calculator.andromobailapps.vault.hide.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import calculator.andromobailapps.vault.hide.R;
import calculator.andromobailapps.vault.hide.widget.circularprogressindicator.CircularProgressIndicator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;

public class DialogProgress extends Dialog {
    /**
     * If null, the cancel button does nothing, because click() dismisses only inside the listener
     * check.
     */
    private OnResultListener mOnResultListener;

    public DialogProgress(@NonNull Context context, int themeResId, OnResultListener onResultListener) {
        super(context, themeResId);
        this.mOnResultListener=onResultListener;
    }

    public DialogProgress(@NonNull Context context, OnResultListener onResultListener) {
        super(context);
        this.mOnResultListener=onResultListener;
    }

    @BindView(R.id.progress)
    CircularProgressIndicator mProgressIndicator;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.im_done)
    ImageView imDone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stores the last values given, so they can be drawn once the views exist and compared in
     * click().
     */
    private int currentValue;
    private int maxValue;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);

        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Both are 0 here unless setCurrentValue ran earlier; the stored values are shown.
        mProgressIndicator.setMaxProgress(maxValue);
        setCurrentValue(currentValue,maxValue);
    }

    /**
     * Clamps only from above: (12, 10) shows "10/10" and 100, while a negative current is kept as
     * given.
     */
    public void setCurrentValue(int currentValue, int maxValue) {
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        if(currentValue>maxValue){
            this.currentValue=maxValue;
        }
        // Before onCreate binds the views, this stops after storing the values; initData draws
        // them later.
        if(tvProgress==null||tvPercent==null|| mProgressIndicator==null){
            return;
        }
        tvProgress.setText(this.currentValue +"/"+maxValue);
        mProgressIndicator.setMaxProgress(maxValue);
        mProgressIndicator.setCurrentProgress(this.currentValue);
        // With max 0 the percent text is left unchanged, which avoids dividing by zero.
        if(maxValue!=0){
            float p = ((float) this.currentValue/maxValue);
            // "##" prints a whole number with no decimals, using half-even rounding: 2/3 gives
            // 66.67, shown as "67", and 1/8 gives 12.5, shown as "12".
            DecimalFormat decimalFormat = new DecimalFormat("##");
            tvPercent.setText(decimalFormat.format(p*100)+getContext().getString(R.string.txt_percent));
        }
    }
    /**
     * Needs the views bound, so call it only after the dialog is shown. The success text reports
     * maxValue as the number of items, whatever currentValue reached.
     */
    public void completed(String itemName, String nameFolder){
        YoYo.with(Techniques.FadeOut).duration(500).playOn(tvPercent);
        YoYo.with(Techniques.FadeOut).duration(500).playOn(mProgressIndicator);
        YoYo.with(Techniques.FadeIn).duration(500).playOn(imDone);
        tvCancel.setText(getContext().getString(R.string.ok));
        tvTitle.setText(itemName+" "+getContext().getResources().getString(R.string.file_title));
        tvContent.setText(getContext().getString(R.string.file_hidden_success,maxValue,nameFolder));
        tvProgress.setVisibility(View.GONE);
    }

    /**
     * Reports true only when current equals max, so cancelling part-way gives false.
     */
    @OnClick(R.id.tv_cancel)
    public void click(){
        if(mOnResultListener!=null){
            mOnResultListener.onDismissListener(currentValue == maxValue);
            dismiss();
        }
    }
    /**
     * Receives whether the batch finished when the user closes the dialog.
     */
    public interface OnResultListener{
        void onDismissListener(boolean result);
    }
}
