/*
 * Wraps a native brush canvas interaction state through a handle held in an AtomicLong, with
 * ownsHandle marking whether this object must free it. Queries and setters pass the current handle
 * to static native methods. release frees an owned handle once and zeroes it, and finalize calls
 * release.
 */
package com.dravelin.common.render.utils;

import com.google.common.base.Preconditions;
import com.dravelin.common.render.gpu.Vector2;
import com.dravelin.common.render.render_types.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class DVNBrushCanvasInteractionState {
  /**
   * Holds 0 once released, which makes release return early.
   */
  public AtomicLong nativeHandle = new AtomicLong(0);
  public AtomicBoolean ownsHandle = new AtomicBoolean(false);

  /**
   * Creates a native interaction state with default values.
   */
  public DVNBrushCanvasInteractionState() {
    // Passes zero size, spline type 0, zero offsets, both flags false and no triangle array; the
    // owning constructor then takes the handle.
    this(constructNew(0, 0, false, 0, 0, false, null));
  }

  /**
   * Initializes the instance while handling the memory of the given handle.
   * This constructor is intended to be used for managing the memory of native handles created by
   * native functions, without having to create a Java wrapper to copy data.
   */
  public DVNBrushCanvasInteractionState(long handle) {
    nativeHandle.set(handle);
    ownsHandle.set(true);
  }

  private static native long constructNew(float brushSize, int splineType,
                                         boolean strokeCompletionRequired, float sourceOffsetX,
                                         float sourceOffsetY, boolean autoRotation,
                                         float[] newTrianglesAffected);

  private static native long constructCopy(long handle);

  /**
   * Returns the affected rectangles as triangle vertices, two triangles (six vertices) per
   * rectangle.
   */
  public final List<Vector2> getAffectedTriangles() {
    // The native array is flat, with four floats per rectangle in left, right, top, bottom order.
    // An empty array gives no vertices, and a length not divisible by four throws
    // IllegalArgumentException.
    float[] affectedRect = getAffectedRects(nativeHandle.get());
    List<RectF> rects;
    if (affectedRect.length == 0) {
      rects = new ArrayList<>();
    } else {
      Preconditions.checkArgument(affectedRect.length % 4 == 0, "Rectangles should be defined with 4 vertices");
      rects = new ArrayList<>(affectedRect.length / 4);
      for (int i = 0; i < affectedRect.length; ) {
        RectF.Builder builder = RectF.builder();
        builder.setLeft(affectedRect[i++]);
        builder.setRight(affectedRect[i++]);
        builder.setTop(affectedRect[i++]);
        builder.setBottom(affectedRect[i++]);
        rects.add(builder.build());
      }
    }
    // The triangles (L,T),(R,T),(R,B) and (L,T),(L,B),(R,B) share the top-left to bottom-right
    // diagonal; for example, eight floats give two rectangles and twelve vertices.
    List<Vector2> triangles = new ArrayList<>(6 * rects.size());
    for (RectF rect : rects) {
      triangles.add(new Vector2(rect.getLeft(), rect.getTop()));
      triangles.add(new Vector2(rect.getRight(), rect.getTop()));
      triangles.add(new Vector2(rect.getRight(), rect.getBottom()));

      triangles.add(new Vector2(rect.getLeft(), rect.getTop()));
      triangles.add(new Vector2(rect.getLeft(), rect.getBottom()));
      triangles.add(new Vector2(rect.getRight(), rect.getBottom()));
    }
    return triangles;
  }

  public final void release() {
    if (nativeHandle.get() == 0) {
      return;
    }
    // getAndSet lets only one caller delete, so release and finalize never free the handle twice;
    // a handle that is not owned is only cleared.
    if (ownsHandle.getAndSet(false)) {
      nativeDelete(nativeHandle.getAndSet(0));
    }
    nativeHandle.set(0);
  }

  /**
   * Returns the stroke state code: 0 when stroke completion is required, 3 for spline types 1
   * and 2, and 1 otherwise.
   */
  public final int getStrokeState() {
    if (nativeIsStrokeCompletionRequired(nativeHandle.get())) {
      return 0;
    }

    // values()[n].ordinal() is n itself, but an n outside the enum range throws
    // ArrayIndexOutOfBoundsException.
    int splineType = LTSpline.Type.values()[nativeGetSplineType(nativeHandle.get())].ordinal();
    if (splineType != 1 && splineType != 2) {
      return 1;
    }
    return 3;
  }

  public final void resetSplineType() {
    // Type 1 makes getStrokeState return 3 while stroke completion is not required.
    nativeSetSplineType(nativeHandle.get(), 1);
  }

  public final DVNBrushCanvasInteractionState copy() {
    // The copy owns a new native object, and forcing completion required makes its getStrokeState
    // return 0.
    DVNBrushCanvasInteractionState state =
       new DVNBrushCanvasInteractionState(constructCopy(nativeHandle.get()));
    nativeSetStrokeCompletionRequired(state.nativeHandle.get(), true);
    return state;
  }

  @Override
  public final void finalize() {
    release();
  }

  private static native float[] getAffectedRects(long handle);

  private static native void nativeDelete(long handle);

  private static native int nativeGetSplineType(long handle);

  private static native boolean nativeIsStrokeCompletionRequired(long handle);

  private static native void nativeSetSplineType(long handle, int splineType);

  private static native void nativeSetStrokeCompletionRequired(long handle,
                                                              boolean completionStateRequired);
}
