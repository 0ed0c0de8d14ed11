package com.dravelin.common.utils.ui;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/**
 * Detects two-finger rotation. The angle is that of the line from the first to the second pointer,
 * in degrees, clockwise on screen.
 */
public class RotateGestureDetector {
  /** Told when a rotation begins, as it goes on, and when it ends. */
  public interface OnRotateGestureListener {
    /** Returns whether to take this gesture as a rotation. */
    boolean onRotateBegin(@NonNull RotateGestureDetector detector);

    /** Returns whether the delta was used; if not, it adds up into the next one. */
    boolean onRotate(@NonNull RotateGestureDetector detector);

    void onRotateEnd(@NonNull RotateGestureDetector detector);
  }

  /** The point between the two pointers. */
  public float focusX;
  public float focusY;
  /**
   * Radians turned since the last rotation that the listener used (GestureEvent.Rotate's
   * angleInRadians), clockwise on screen.
   */
  public float rotationDelta;

  private final OnRotateGestureListener listener;
  private boolean inProgress;
  private float previousAngle;

  public RotateGestureDetector(@NonNull OnRotateGestureListener listener) {
    this.listener = listener;
  }

  public boolean isInProgress() {
    return inProgress;
  }

  public boolean onTouchEvent(@NonNull MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        if (event.getPointerCount() == 2) {
          end();
          update(event);
          previousAngle = angle(event);
          rotationDelta = 0f;
          inProgress = listener.onRotateBegin(this);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (inProgress && event.getPointerCount() >= 2) {
          update(event);
          float angle = angle(event);
          rotationDelta = (float) Math.toRadians(normalize(angle - previousAngle));
          if (listener.onRotate(this)) {
            previousAngle = angle;
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        end();
        break;
      default:
        break;
    }
    return inProgress;
  }

  private void end() {
    if (inProgress) {
      inProgress = false;
      listener.onRotateEnd(this);
    }
  }

  private void update(MotionEvent event) {
    focusX = (event.getX(0) + event.getX(1)) / 2f;
    focusY = (event.getY(0) + event.getY(1)) / 2f;
  }

  private static float angle(MotionEvent event) {
    return (float) Math.toDegrees(
        Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
  }

  /** The same turn within -180..180 degrees, so crossing the ±180 line is no jump. */
  private static float normalize(float degrees) {
    float d = degrees % 360f;
    if (d > 180f) {
      d -= 360f;
    } else if (d < -180f) {
      d += 360f;
    }
    return d;
  }
}
