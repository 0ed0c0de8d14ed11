package com.dravelin.pixaloop.edit;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.dravelin.common.render.painter.ImmediateScrollGestureDetector;

/**
 * A controller of the edit screen that takes the gestures made on the photo. The edit screen's
 * gesture listener hands each gesture to every listener whose {@link #isActive()} is true; a
 * controller overrides only the gestures it uses. The controllers name some gestures otherwise
 * (e.g. {@code onTap}, {@code onStroke}, {@code isReady}): the screen's names hand on to those.
 */
public interface EditGestureListener {
    /** True while this controller's mode is the one being edited. */
    default boolean isActive() {
        return isEnabledFeature();
    }

    default boolean isEnabledFeature() {
        return isReady();
    }

    default boolean isReady() {
        return false;
    }

    /** Releases the controller's subscriptions. */
    default void clear() {
    }

    /** A finger touched the photo. */
    default void onDown() {
        onGestureStart();
    }

    default void onGestureStart() {
        onGestureStarted();
    }

    default void onGestureStarted() {
    }

    /** The last finger left the photo. */
    default void onTouchUp() {
        onGestureEnd();
    }

    default void onGestureEnd() {
        onGestureEnded();
    }

    default void onGestureEnded() {
    }

    default void onGestureReset() {
    }

    /** A one-finger drag began at this point. */
    default void onPointerDown(PointF point) {
        onTouchDown(point);
    }

    default void onTouchDown(PointF point) {
    }

    default void onTwoFingerDown(PointF point) {
    }

    default void onSingleTapUp(PointF point) {
        onTap(point);
    }

    default void onTap(PointF point) {
    }

    default void onSingleTapConfirmed(PointF point) {
    }

    default void onLongPress() {
    }

    default void onTouchCancel() {
    }

    default void onScrollStart() {
    }

    default void onScroll(ScrollMotionData scrollMotionData) {
        onScrollMove(scrollMotionData);
    }

    default void onScrollMove(ScrollMotionData scrollMotionData) {
    }

    /** The one-finger drag moved from start to currentPosition. */
    default void onDrag(PointF start, PointF currentPosition) {
        onScroll(start, currentPosition);
    }

    default void onScroll(PointF start, PointF currentPosition) {
        onStroke(start, currentPosition);
    }

    default void onStroke(PointF fromPoint, PointF toPoint) {
    }

    default void onScrollEnd() {
    }

    /** The one-finger drag ended. */
    default void onScrollEnded(@NonNull ImmediateScrollGestureDetector.ScrollEndReason reason) {
        onScrollEnd(reason);
    }

    default void onScrollEnd(@NonNull ImmediateScrollGestureDetector.ScrollEndReason reason) {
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
