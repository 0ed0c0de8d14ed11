package com.dravelin.pixaloop.edit;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.dravelin.common.render.painter.ImmediateScrollGestureDetector;

/**
 * A controller of the edit screen that takes the gestures made on the photo. The edit screen's
 * gesture listener hands each gesture to every listener whose {@link #isActive()} is true; a
 * controller overrides only the gestures it uses.
 */
public interface EditGestureListener {
    /** True while this controller's mode is the one being edited. */
    boolean isActive();

    default void onDown() {
    }

    default void onTouchUp() {
    }

    default void onPointerDown(PointF point) {
    }

    default void onSingleTapUp(PointF point) {
    }

    default void onSingleTapConfirmed(PointF point) {
    }

    default void onScrollStart() {
    }

    default void onScroll(ScrollMotionData scrollMotionData) {
    }

    default void onDrag(PointF start, PointF currentPosition) {
    }

    default void onScrollEnd() {
    }

    default void onScrollEnded(@NonNull ImmediateScrollGestureDetector.ScrollEndReason reason) {
    }

    default void onScaleBegin() {
    }

    default void onScale(float scaleFactor) {
    }

    default void onScaleEnd() {
    }

    default void onRotateBegin() {
    }

    default void onRotate(float rotation) {
    }

    default void onRotateEnd() {
    }
}
