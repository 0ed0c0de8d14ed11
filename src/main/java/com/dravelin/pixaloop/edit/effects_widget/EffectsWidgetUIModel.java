/*
 * Values for drawing the effects widget: center and outer radius in canvas coordinates, plus
 * visibility.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import com.google.auto.value.AutoValue;

/**
 * Model for driving effects widget view
 */
@AutoValue
public abstract class EffectsWidgetUIModel {

    public abstract float getCenterX();

    public abstract float getCenterY();

    public abstract float getRadius();

    public abstract boolean isVisible();
}
