package com.dravelin.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;

import com.dravelin.common.R;

import java.util.HashSet;

import unnamed.FragmentClasses;

/**
 * A slider widget that initializes a default track and thumb, which can be programmatically set and
 * will display a value bubble displaying this value once the thumb is pressed.
 */
public class Slider extends View {
    /**
     * Grey at alpha 76 of 255, used as the outline shadow colour.
     */
    public static final int DEFAULT_SHADOW_COLOR = Color.argb(76,127,127,127);
    public static final ValueLabelDisplayPolicy DEFAULT_VALUE_LABEL_POLICY =
            ValueLabelDisplayPolicy.ON_TOUCH;
    /**
     * A simple interface to convert the float value to a string representation.
     */
    public interface ValueFormatter {
        /**
         * Create a string representation of the value.
         *
         * @param value The value set in the slider.
         * @return A string describing the value.
         */
        String format(float value);
    }

    /**
     * Determines if value label is displayed at all times
     */
    @SuppressWarnings("unused")
    public enum ValueLabelDisplayPolicy {
        /** Value label is visible at all times */
        ALWAYS,
        /** Value label is visible when on touch */
        ON_TOUCH,
        /** Value label is never showing */
        NEVER
    }

    /**
     * Detents that Slider looks to snap values to. Configuration name indicates the type of snap
     * configuration set.
     */
    @SuppressWarnings("unused")
    public enum SnapConfiguration {
        /** Do not snap at all in this configuration, just return the exact value. */
        NONE,
        /** Snap the value to the specified minimum and maximum value. */
        EDGES_WITH_HAPTIC,
        /** Same as above, but without haptic feedback. */
        EDGES_WITHOUT_HAPTIC,
        /** Snap the value to the specified minimum, and maximum value as well as to the
         * pivot point set in the XML file. */
        EDGES_AND_PIVOT_WITH_HAPTIC,
        /** Same as above, but without haptic feedback. */
        EDGES_AND_PIVOT_WITHOUT_HAPTIC,
        /** A custom list of positions that Slider snaps to. */
        CUSTOM
    }

    /**
     * Callback interface to interact with the host.
     */
    public interface OnChangeListener {
        /**
         * Called for every touch event handled by the Slider. This lets the client ask for the
         * value using {@link Slider#getValue()}.
         */
        void onValueChanged();

        /**
         * Called when user starts interacting with the Slider.
         */
        default void onStartTrackingTouch() { }

        /**
         * Called when user stops interacting with the Slider.
         */
        default void onStopTrackingTouch() { }
    }

    public ValueFormatter valueFormatter;

    public Paint emptyTrackPaint;
    public Paint fullTrackPaint;

    public Paint trackOutlinePaint;
    public Paint thumbOutlinePaint;
    public float labelGap;
    public float labelCornerRadius;
    public float edgePadding;
    public boolean showValueLabel;
    public float snapTolerance = 0;
    public float trackThickness;
    public float trackRadius;

    public TextPaint labelPaint;
    public Paint labelBackgroundPaint;

    /**
     * The size of the label that is big enough for maximum value, e.g 999 if max value is 999
     */
    public Size maxLabelSize = new Size(0, 0);
    /**
     * This is the current size of the label that is based on the current value, e.g 1 for value 1
     */
    public Size labelSize = new Size(0, 0);
    public final RectF labelRect = new RectF();
    public final Rect textBoundsRect = new Rect();

    public float thumbRadius;
    public float minValue;
    public float maxValue;
    public float pivotValue = minValue;

    public SizeF thumbSize = new SizeF(1, 1);
    public final RectF thumbRect = new RectF();

    public final RectF activeTrackRect = new RectF();
    public final RectF trackRect = new RectF();

    /**
     * Field initializers run before initAttributes, so value and pivotValue start at 0 here.
     */
    public float value = minValue;

    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean touching = false;

    @Nullable
    public OnChangeListener onChangeListener = null;

    public ValueLabelDisplayPolicy labelDisplayPolicy = ValueLabelDisplayPolicy.ON_TOUCH;

    public HashSet<SliderSnapPosition> snapPositions = new HashSet<>();

    // -1: no haptic feedback constant configured.
    public int hapticFeedbackConstant = -1;
    // This boolean is used to track and avoid excessive haptic feedback. It will only be set back
    // to true, if this Slider leaves every snap positions bounds.
    public boolean hapticPending = true;

    /**
     * Constructs a value at a given {@code AttributeSet}.
     *
     * @param context       Context to build the widget for.
     * @param attributeSet  Attributes to build the widget with.
     */
    public Slider(Context context,
                  @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Each constructor picks a different default formatter; it must be set before
        // initAttributes, which formats values.
        valueFormatter = FragmentClasses.DEFAULT_FORMATTER;
        initAttributes(context, attributeSet, R.attr.sliderStyle);
    }

    /**
     * Constructs a value at a given {@code AttributeSet} and style.
     *
     * @param context       Context to build the widget for.
     * @param attributeSet  Attributes to build the widget with.
     * @param defStyle      Default style to build the widget with.
     */
    public Slider(Context context,
                  @Nullable AttributeSet attributeSet,
                  int defStyle) {
        super(context, attributeSet, defStyle);
        valueFormatter = FragmentClasses.STYLED_DEFAULT_FORMATTER;
        initAttributes(context, attributeSet, defStyle);
    }

    private float getThumbXPos() {
        return valueToX(value);
    }

    private float getTrackPivot() {
        return valueToX(pivotValue);
    }

    /**
     * Order matters: label paint settings and min/max must be read before setValue, which clamps
     * to the range and measures the label with labelPaint.
     */
    public final void initAttributes(Context context,
                                @Nullable AttributeSet attributeSet,
                                int defStyle) {
        emptyTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        emptyTrackPaint.setStyle(Paint.Style.FILL);

        int trackBorderWidth = 4;
        trackOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackOutlinePaint.setColor(DEFAULT_SHADOW_COLOR);
        trackOutlinePaint.setStrokeWidth(trackBorderWidth);
        trackOutlinePaint.setStyle(Paint.Style.STROKE);
        trackOutlinePaint.setStrokeJoin(Paint.Join.ROUND);
        trackOutlinePaint.setStrokeCap(Paint.Cap.ROUND);
        // Gradient runs across the stroke width from opaque black to the shadow colour and is
        // clamped beyond it.
        trackOutlinePaint.setShader(new LinearGradient(0, 0, 0, trackBorderWidth, 0xff000000,
                DEFAULT_SHADOW_COLOR, Shader.TileMode.CLAMP));

        int thumbBorderWidth = 2;
        thumbOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbOutlinePaint.setColor(DEFAULT_SHADOW_COLOR);
        thumbOutlinePaint.setStrokeWidth(thumbBorderWidth);
        thumbOutlinePaint.setStyle(Paint.Style.STROKE);
        thumbOutlinePaint.setStrokeJoin(Paint.Join.ROUND);
        thumbOutlinePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbOutlinePaint.setShader(new LinearGradient(0, 0, 0, thumbBorderWidth, 0xff000000,
                DEFAULT_SHADOW_COLOR, Shader.TileMode.CLAMP));

        fullTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fullTrackPaint.setStyle(Paint.Style.FILL);

        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.Slider,
                defStyle, R.style.Widget_Noribram_Slider);
        trackThickness = array.getDimension(R.styleable.Slider_trackThickness, 0f);

        // Half the thickness, so the rounded rects get fully round ends.
        trackRadius = trackThickness / 2;

        emptyTrackPaint.setColor(array.getColor(R.styleable.Slider_emptyTrackColor, 0));
        fullTrackPaint.setColor(array.getColor(R.styleable.Slider_fullTrackColor, 0));
        thumbPaint.setColor(array.getColor(R.styleable.Slider_thumbTint, 0));

        String policy = array.getString(R.styleable.Slider_labelDisplayPolicy);
        if (null == policy) {
            labelDisplayPolicy = DEFAULT_VALUE_LABEL_POLICY;
        } else {
            // The attribute is parsed as an ordinal: 0 ALWAYS, 1 ON_TOUCH, 2 NEVER. Reordering the
            // enum changes the meaning. A non-numeric or out-of-range value throws.
            labelDisplayPolicy = ValueLabelDisplayPolicy.values()[Integer.parseInt(policy)];
        }

        minValue = array.getFloat(R.styleable.Slider_minValue, 0f);
        maxValue = array.getFloat(R.styleable.Slider_maxValue, 0f);
        pivotValue = array.getFloat(R.styleable.Slider_pivotValue, minValue);


        thumbSize = new SizeF(array.getDimension(R.styleable.Slider_thumbWidth, 0f),
                array.getDimension(R.styleable.Slider_thumbHeight, 0f));
        thumbRadius = array.getDimension(R.styleable.Slider_thumbRadius, 0f);

        labelPaint.setTextSize(array.getDimension(R.styleable.Slider_valueLabelTextSize, 0f));
        labelPaint.setColor(array.getColor(R.styleable.Slider_valueLabelTextColor, 0));
        int fontId = array.getResourceId(R.styleable.Slider_valueLabelTextFont, 0);
        // A resource id of 0 means no font was given.
        if (0 < fontId) {
            labelPaint.setTypeface(ResourcesCompat.d(getContext(), fontId));
        }
        String fontFeatures = array.getString(R.styleable.Slider_valueLabelFontFeatures);
        if (null != fontFeatures) {
            labelPaint.setFontFeatureSettings(fontFeatures);
        }

        labelGap = array.getDimension(R.styleable.Slider_valueLabelGap, 0f);

        labelBackgroundPaint.setColor(array.getColor(R.styleable.Slider_valueLabelBackgroundColor, 0));

        labelCornerRadius = array.getDimension(R.styleable.Slider_valueLabelBackgroundCornerRadius, 0f);
        edgePadding = array.getDimension(R.styleable.Slider_valueLabelBackgroundEdgePadding, 0f);

        showValueLabel = array.getBoolean(R.styleable.Slider_showValueLabel, false);

        snapTolerance = array.getFloat(R.styleable.Slider_snapTolerance, 0);
        // The starting value is cleared first, so setValue always measures the label here.
        value = Float.NaN;
        setValue(array.getFloat(R.styleable.Slider_value, minValue));
        array.recycle();

        // Starts with no snap positions, so the haptic loop in onTouchEvent does nothing until
        // this set is filled.
        snapPositions = new HashSet<>();

        // Only the min and max labels are measured for the widest label.
        int quantizedMaxLabelWidth = Math.max(
                Math.round(labelPaint.measureText(valueFormatter.format(minValue))),
                Math.round(labelPaint.measureText(valueFormatter.format(maxValue))));
        // The height comes from textBoundsRect, which holds the bounds of the last label measured
        // in setValue.
        maxLabelSize = new Size(quantizedMaxLabelWidth, textBoundsRect.height());
    }

    /**
     * The track is inset by half the thumb, half the widest label and edgePadding on each side, so
     * the thumb and its centred label stay inside the view. Example: width 400, no padding, thumb
     * 20, label 40, edgePadding 8 gives left 38 and right 362.
     */
    public final float getTrackRight() {
        return getWidth() - getPaddingEnd() - thumbSize.getWidth() / 2f - maxLabelSize.getWidth() / 2f -
                edgePadding;
    }

    public final float getTrackLeft() {
        return getPaddingStart() + maxLabelSize.getWidth() / 2f + thumbSize.getWidth() / 2f + edgePadding;
    }

    public final float getTrackY() {
        // The track centre sits half a thumb height above the bottom padding; space for the label
        // is left above it.
        return getHeight() - thumbSize.getHeight() / 2f - getPaddingBottom();
    }

    public final float getLabelX() {
        return getThumbXPos() - labelSize.getWidth() / 2f;
    }

    /**
     * Convert value to position on the horizontal axis.
     *
     * @param value The value to look up.
     * @return      The x position on the horizontal axis.
     */
    public final float valueToX(float value) {
        // Linear map from the value range to the track. Example: range 0..100, track 38..362,
        // value 25 gives 38 + 0.25 * 324 = 119. Equal min and max divide by zero.
        return
                getTrackLeft() + ((value - minValue) / (maxValue - minValue)) *
                        (getTrackRight() - getTrackLeft());
    }

    public float getValue() {
        return value;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top is set from the radius and the bottom from the thickness, so the track is
        // centred on getTrackY().
        trackRect.top = getTrackY()- trackRadius;
        trackRect.bottom = trackRect.top + trackThickness;

        trackRect.left = getTrackLeft();
        trackRect.right = getTrackRight();
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, emptyTrackPaint);
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackOutlinePaint);

        activeTrackRect.top = getTrackY()- trackRadius;
        activeTrackRect.bottom = activeTrackRect.top + trackThickness;

        // Draw the full bar between the pivot and the thumb
        activeTrackRect.left = Math.min(getThumbXPos(), getTrackPivot());
        activeTrackRect.right = Math.max(getThumbXPos(), getTrackPivot());

        // Round the track when the pivot is set to the start or end of the track
        if (pivotValue == minValue || pivotValue == maxValue) {
            // When the pivot is at an end, that side is pushed outward by half the height, so the
            // round cap lies past the pivot position. An inner pivot gets square ends.
            float activeTrackRadius = activeTrackRect.height() / 2f;
            // Add extra radius
            if (pivotValue == minValue) {
                activeTrackRect.left -= activeTrackRadius;
            }
            if (pivotValue == maxValue) {
                activeTrackRect.right += activeTrackRadius;
            }
            canvas.drawRoundRect(activeTrackRect, activeTrackRadius, activeTrackRadius,
                    fullTrackPaint);
        } else {
            canvas.drawRect(activeTrackRect, fullTrackPaint);
        }

        thumbRect.left = getThumbXPos() - thumbSize.getWidth() / 2f;
        thumbRect.top = getTrackY() - thumbSize.getHeight() / 2f;
        thumbRect.right = getThumbXPos() + thumbSize.getWidth() / 2f;
        thumbRect.bottom = getTrackY() + thumbSize.getHeight() / 2f;
        canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, thumbPaint);
        canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, thumbOutlinePaint);

        boolean displayLabel = false;
        switch (labelDisplayPolicy) {
            case ALWAYS:
                displayLabel = true;
                break;
            case ON_TOUCH:
                displayLabel = touching;
                break;
            case NEVER:
                // Last case, so no break is needed.
                displayLabel = false;
        }

        if (displayLabel) {
            String label = valueFormatter.format(value);
            if (showValueLabel) {
                // The background uses the widest label size, so its box keeps a constant size as
                // the value changes.
                labelRect.set(
                        getLabelX() - edgePadding, thumbRect.top - labelGap -
                                maxLabelSize.getHeight() - edgePadding,
                        getLabelX() + maxLabelSize.getWidth() + edgePadding,
                        thumbRect.top - labelGap + edgePadding);
                // The box is shifted by half the width difference so it centres on the thumb.
                // Example: widest 40, current 20, thumb at 100: label x is 90, the box starts at
                // 90 and moves to 80, and its centre is 100.
                labelRect.offset(-(maxLabelSize.getWidth() - labelSize.getWidth()) / 2f, 0);
                canvas.drawRoundRect(labelRect, labelCornerRadius, labelCornerRadius,
                        labelBackgroundPaint);
            }
            // Text is drawn even when showValueLabel is false; that flag only controls the
            // background.
            canvas.drawText(label, getLabelX(), thumbRect.top - labelGap, labelPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float labelExtra = 0;
        if (ValueLabelDisplayPolicy.NEVER != labelDisplayPolicy) {
            // Label space uses the current labelSize height rather than the widest label's height.
            labelExtra = labelSize.getHeight() + labelGap + edgePadding;
        }
        int desiredHeight =
                (int) (thumbSize.getHeight() + labelExtra + getPaddingBottom() + getPaddingTop());
        // The width follows the spec size in every mode; the height ignores the spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, desiredHeight);
    }

    @SuppressLint({})
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchPosition;
        // getAction() includes pointer-index bits, so secondary-pointer events match no case.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (null != onChangeListener) {
                   onChangeListener.onStartTrackingTouch();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touching = false;
                if (null != onChangeListener) {
                    onChangeListener.onStopTrackingTouch();
                }
                // Redraws so an ON_TOUCH label disappears after release.
                postInvalidate();
                break;
        }
        // MotionEvent.ACTION_CANCEL ends tracking the same way as ACTION_UP.

        if (null != onChangeListener) {
            // Everything below runs only when a listener is set.
            final float xPos = event.getX();
            // The touch x becomes a track fraction, then a value clamped to the range. Example: x
            // 200 on track 38..362 is 0.5, which is 50 on 0..100.
            float percentage = (xPos - getTrackLeft()) / (getTrackRight() - getTrackLeft());
            percentage = MathUtils.clamp(
                    percentage * (maxValue - minValue) + minValue,
                    minValue,
                    maxValue);
            touchPosition = percentage;
            if (Math.abs(touchPosition - pivotValue) < snapTolerance) {
                touchPosition = pivotValue;
            }

            // Grab the position limit of all snap positions and compare if |value - snapPosition|
            // is within the limit value
            boolean warned = false;
            // Haptic feedback fires once on entering any position's limit. After that, the band up
            // to 1.01 × limit still counts as inside, and feedback rearms only once the touch is
            // outside every position. Example with limit 10: distance 9 fires, 10.05 holds, and
            // 10.2 rearms.
            for (SliderSnapPosition snapPosition : snapPositions) {
                float distance = Math.abs(touchPosition - snapPosition.value);

                if (distance < snapPosition.limit) {
                    if (hapticPending) {
                        performHapticFeedback(hapticFeedbackConstant);
                        hapticPending = false;
                    }
                    warned = true;
                } else if (distance < 1.01f * snapPosition.limit && !hapticPending) {
                    warned = true;
                }
            }
            if (!warned) {
                hapticPending = true;
            }

            setValue(touchPosition);
            onChangeListener.onValueChanged();
        }
        // Returning true for every event keeps the later MOVE and UP events coming to this view.
        return true;
    }

    /**
     * Set the empty track color of the slider.
     *
     * @param color The color to set.
     */
    public void setEmptyTrackColor(@ColorInt int color) {
        emptyTrackPaint.setColor(color);
        invalidate();
    }

    /**
     * Set the full track color of the slider.
     *
     * @param color The color to set.
     */
    @SuppressWarnings("unused")
    public void setFullTrackColor(@ColorInt int color) {
        fullTrackPaint.setColor(color);
        invalidate();
    }

    /**
     * Set the thumb track color of the slider.
     *
     * @param color The color to set.
     */
    @SuppressWarnings("unused")
    public void setThumbColor(@ColorInt int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    /**
     * Set the track thickness of the slider.
     *
     * @param trackThickness    The thickness to set.
     */
    @SuppressWarnings("unused")
    public void setTrackThickness(float trackThickness) {
        this.trackThickness = trackThickness;
        // Keeps the radius at half the thickness, matching initAttributes.
        this.trackRadius = trackThickness / 2;
        invalidate();
    }

    /**
     * Set the value formatter used by the slider.
     *
     * @param formatter The formatter to set.
     */
    @SuppressWarnings("unused")
    public void setValueFormatter(@NonNull ValueFormatter formatter) {
        // Label sizes measured with the previous formatter remain until the next setValue.
        this.valueFormatter = formatter;
    }

    /**
     * Set the listener to update for changes.
     *
     * @param listener The listener to set.
     */
    @SuppressWarnings("unused")
    public void setOnChangeListener(@Nullable OnChangeListener listener) {
        onChangeListener = listener;
    }

    /**
     * Set the current value of the slider.
     *
     * @param value The value to set.
     */
    public void setValue(float value) {
        value = MathUtils.clamp(value, minValue, maxValue);
        // An unchanged clamped value skips remeasuring and redrawing.
        if (value == this.value) {
            return;
        }
        this.value = value;

        String label = valueFormatter.format(value);
        // Fills textBoundsRect, which initAttributes also reads for maxLabelSize's height.
        labelPaint.getTextBounds(label, 0, label.length(), textBoundsRect);
        int quantizedLabelWidth = Math.round(labelPaint.measureText(label));
        labelSize = new Size(quantizedLabelWidth, textBoundsRect.height());
        invalidate();
    }
}
