/*
 * Draws a ring track and, over it, an arc for currentProgress relative to maxProgress. The
 * constructor gives both paints the same density-scaled stroke width. Each setter stores its value
 * and calls invalidate so that onDraw repaints. onDraw fits the largest centred square inside the
 * padding and insets it by half the stroke so the ring stays inside the view.
 */
package calculator.andromobailapps.vault.hide.widget.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc, starting at the top and going clockwise, for current / max.
 */
public class CircularProgressIndicator extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double maxProgress = 100;
    private double currentProgress = 0;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6dp to pixels; for example, a density of 3 gives an 18px stroke.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.DKGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFFE792D);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Side of the largest square inside the padding. For example, 200x120 with no padding
        // gives 120, and left is then (200 - 120) / 2 = 40, which centres the square horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // A stroke is drawn centred on its path, so the oval is inset by half the stroke width.
        // With an 18px stroke in the example above, the oval spans 49 to 151 horizontally.
        rect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        // A max of zero or less draws only the track, which avoids dividing by it.
        if (maxProgress > 0) {
            // Progress above max is clamped to a full circle. For example, 25 of 100 gives 360 *
            // 25 / 100 = 90 degrees, drawn from -90 (the top) round to 0.
            float sweep = (float) (360 * Math.min(currentProgress, maxProgress) / maxProgress);
            canvas.drawArc(rect, -90, sweep, false, progressPaint);
        }
    }
}
