// Stand-in for RangeSeekBar v3 (com.jaygoo.widget): a two-thumb range bar; a touch drags the nearer thumb,
// and each thumb shows its value above it in the indicator format.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private float minValue = 0, maxValue = 100;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.0");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        rightSeekBar.progress = maxValue;
    }

    public void setRange(float min, float max) {
        // Nothing checks that max exceeds min. Equal bounds put both thumbs at the start, and a
        // max below min clamps every value to min. The library throws IllegalArgumentException
        // when max is not greater than min.
        minValue = min;
        maxValue = max;
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = clamp(Math.min(leftValue, rightValue));
        float right = clamp(Math.max(leftValue, rightValue));
        leftSeekBar.progress = left;
        rightSeekBar.progress = right;
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float span = getWidth() - getPaddingRight() - radius() - start;
        return maxValue == minValue ? start : start + span * (value - minValue) / (maxValue - minValue);
    }

    private float valueOf(float x) {
        float start = getPaddingLeft() + radius();
        float span = getWidth() - getPaddingRight() - radius() - start;
        return span <= 0 ? minValue : clamp(minValue + (x - start) / span * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius() - 4 * density;
        float left = xOf(leftSeekBar.progress), right = xOf(rightSeekBar.progress);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(minValue), cy, xOf(maxValue), cy, paint);
        paint.setColor(0xFF47CEFE);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.progress);
            paint.setColor(0xFF47CEFE);
            canvas.drawCircle(x, cy, radius(), paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(indicatorFormat.format(bar.progress), x, cy - radius() - 6 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress)
                        && !(leftSeekBar.progress == rightSeekBar.progress && value > rightSeekBar.progress)
                        ? leftSeekBar : rightSeekBar;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) {
                    leftSeekBar.progress = Math.min(value, rightSeekBar.progress);
                } else if (dragging == rightSeekBar) {
                    rightSeekBar.progress = Math.max(value, leftSeekBar.progress);
                }
                invalidate();
                return true;
            default:
                dragging = null;
                return true;
        }
    }
}
