/*
 * Describes the element selection overlay: screen rectangle, rotation, flip flag, visibility and a
 * one-shot pro dialog event.
 */
package com.dravelin.pixaloop.edit.element;

import android.graphics.RectF;

import com.google.auto.value.AutoValue;
import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;

@AutoValue
public abstract class ElementUIModel {
    /**
     * The empty model is invisible, so ElementView hides itself when given it.
     */
    public static ElementUIModel empty() {
        return new AutoValue_ElementUIModel(new RectF(), -1f, false, false,
                new SelfDisposableEvent<>(false));
    }

    public abstract RectF getRect();

    public abstract float getAngle();

    public abstract boolean isFlip();

    public abstract boolean isVisible();

    public abstract SelfDisposableEvent<Boolean> getDisplayProDialog();

}
