/*
 * AutoValue value type describing one scroll motion: optional start and end points, velocity on
 * each axis, and the number of pointers involved.
 */
package com.dravelin.pixaloop.edit;

import android.graphics.PointF;

import com.google.auto.value.AutoValue;

import javax.annotation.Nullable;

@AutoValue
public abstract class ScrollMotionData {
    @Nullable public abstract PointF startPoint();

    @Nullable public abstract PointF endPoint();

    public abstract float velocityX();

    public abstract float velocityY();

    public abstract int pointerCount();

    @AutoValue.Builder
    public abstract static class Builder {
    }
}
