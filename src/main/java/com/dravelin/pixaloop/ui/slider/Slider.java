package com.dravelin.pixaloop.ui.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

/**
 * A horizontal slider over a range of values. The track fills from the pivot value to the current
 * value; the value's label, made by the value formatter, shows above the thumb. Dragging it tells
 * the change listener when the change starts, each new value, and when it finishes.
 */
public class Slider extends View {
    /** Tells the host of the user's changes. */
    public interface OnChangeListener {
        void onChangeStarted();

        void onValueChanged(float value);

        void onChangeFinished();
    }

    /** The label shown for a value. */
    public interface ValueFormatter {
        String formatValue(float value);
    }

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fullTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float minValue = 0;
    public float maxValue = 1;
    public float pivotValue = 0;
    public float value = 0;

    @Nullable public OnChangeListener onChangeListener;
    @Nullable public ValueFormatter valueFormatter;

    public Slider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(6);
        fullTrackPaint.setColor(Color.WHITE);
        fullTrackPaint.setStrokeWidth(6);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(36);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChangeListener(@Nullable OnChangeListener listener) {
        onChangeListener = listener;
    }

    public void setValueFormatter(@Nullable ValueFormatter formatter) {
        valueFormatter = formatter;
        invalidate();
    }

    /** Sets the range, the value the track fills from, and the value (kept within the range). */
    public void setRange(float min, float max, float pivot, float value) {
        minValue = min;
        maxValue = max;
        pivotValue = pivot;
        setValue(value);
    }

    /** Shows the slider over [min, max] at the given value, its track filling from the pivot. */
    public void configure(float min, float max, float value, float pivot) {
        setRange(min, max, pivot, value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = MathUtils.clamp(value, minValue, maxValue);
        invalidate();
    }

    public final float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range == 0 ? 0 : (value - minValue) / range;
        return getPaddingLeft() + fraction * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public final float xToValue(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0 : MathUtils.clamp((x - getPaddingLeft()) / width, 0f, 1f);
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() * 0.75f;
        canvas.drawLine(valueToX(minValue), y, valueToX(maxValue), y, trackPaint);
        canvas.drawLine(valueToX(pivotValue), y, valueToX(value), y, fullTrackPaint);
        canvas.drawCircle(valueToX(value), y, 12, fullTrackPaint);
        if (valueFormatter != null) {
            canvas.drawText(valueFormatter.formatValue(value), valueToX(value), y - 24, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onChangeListener != null) {
                    onChangeListener.onChangeStarted();
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (onChangeListener != null) {
                    onChangeListener.onChangeFinished();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void moveTo(float x) {
        float newValue = xToValue(x);
        if (newValue == value) {
            return;
        }
        setValue(newValue);
        if (onChangeListener != null) {
            onChangeListener.onValueChanged(value);
        }
    }
}
