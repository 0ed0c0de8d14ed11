package com.dravelin.pixaloop.edit.effects_widget;

import android.graphics.PointF;

import com.google.auto.value.AutoValue;

/**
 * A model used for widgets controllers to update the widget's user interface
 */
@AutoValue
public abstract class EffectsWidgetUIInfo {
    /**
     * Normalized canvas coordinates: three quarters of the width, half of the height.
     */
    public static final PointF DEFAULT_POINT = new PointF(0.75f, 0.5f);

    public abstract PointF getPoint();

    public abstract float getSpread();
}
