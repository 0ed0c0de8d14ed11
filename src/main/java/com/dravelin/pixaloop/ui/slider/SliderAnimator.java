package com.dravelin.pixaloop.ui.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.core.math.MathUtils;

/**
 * Snaps a slider to the values a function allows: when the user lets go, the thumb slides over
 * the given duration to the function's value for where it was let go (kept within [min, max]),
 * and the listener is told that value once the slide ends.
 */
public class SliderAnimator implements Slider.OnChangeListener {
    /** The value the slider settles on for a value the user let go at. */
    public interface SliderValueFunction {
        float computeValue(float value);
    }

    /** Told of each value the slider settles on. */
    public interface SliderValueChangeListener {
        void onValueChanged(float newValue);
    }

    public final Slider slider;
    public final float minValue;
    public final float maxValue;
    public final SliderValueFunction valueFunction;
    public final SliderValueChangeListener listener;
    public final ValueAnimator animator = new ValueAnimator();

    public SliderAnimator(Slider slider, int durationMs, float minValue, float maxValue,
            SliderValueFunction valueFunction, SliderValueChangeListener listener) {
        this.slider = slider;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueFunction = valueFunction;
        this.listener = listener;
        animator.setDuration(Math.max(durationMs, 0));
        animator.addUpdateListener(
                animation -> slider.setValue((Float) animation.getAnimatedValue()));
        slider.setOnChangeListener(this);
    }

    @Override
    public void onChangeStarted() {
        animator.cancel();
    }

    @Override
    public void onValueChanged(float value) {
    }

    @Override
    public void onChangeFinished() {
        float target = MathUtils.clamp(
                valueFunction.computeValue(slider.getValue()), minValue, maxValue);
        animator.removeAllListeners();
        animator.setFloatValues(slider.getValue(), target);
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.onValueChanged(target);
                }
            }
        });
        animator.start();
    }
}
