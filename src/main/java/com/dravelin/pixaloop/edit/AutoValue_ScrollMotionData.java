package com.dravelin.pixaloop.edit;

import android.graphics.PointF;

import java.util.Objects;

/**
 * The implementation of ScrollMotionData. Its readers take startPoint as where the finger is now
 * (a path grows by it, a dragged anchor moves to it) and endPoint as where the scroll began (the
 * anchor picked there); the velocity values are the last move's distance.
 */
final class AutoValue_ScrollMotionData extends ScrollMotionData {
  private final PointF startPoint;
  private final PointF endPoint;
  private final float velocityX;
  private final float velocityY;
  private final int pointerCount;

  AutoValue_ScrollMotionData(PointF startPoint, PointF endPoint, float velocityX, float velocityY,
      int pointerCount) {
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.velocityX = velocityX;
    this.velocityY = velocityY;
    this.pointerCount = pointerCount;
  }

  @Override
  public PointF startPoint() {
    return startPoint;
  }

  @Override
  public PointF endPoint() {
    return endPoint;
  }

  @Override
  public float velocityX() {
    return velocityX;
  }

  @Override
  public float velocityY() {
    return velocityY;
  }

  @Override
  public int pointerCount() {
    return pointerCount;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ScrollMotionData)) {
      return false;
    }
    ScrollMotionData that = (ScrollMotionData) o;
    return Objects.equals(startPoint, that.startPoint()) && Objects.equals(endPoint, that.endPoint())
        && velocityX == that.velocityX() && velocityY == that.velocityY()
        && pointerCount == that.pointerCount();
  }

  @Override
  public int hashCode() {
    return Objects.hash(startPoint, endPoint, velocityX, velocityY, pointerCount);
  }

  /** Filled field by field by the edit screen's gesture listener. */
  static final class Builder extends ScrollMotionData.Builder {
    PointF initialPosition;
    PointF currentPosition;
    int fingerCount;
    float deltaX;
    float deltaY;

    ScrollMotionData build() {
      return new AutoValue_ScrollMotionData(currentPosition, initialPosition, deltaX, deltaY,
          fingerCount);
    }
  }
}
