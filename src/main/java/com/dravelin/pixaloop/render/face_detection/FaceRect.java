/*
 * Declares a value type whose single accessor, getRect, returns nothing.
 */
package com.dravelin.pixaloop.render.face_detection;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FaceRect {
  public abstract void getRect();
}
