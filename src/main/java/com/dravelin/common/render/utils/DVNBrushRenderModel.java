/*
 * Wraps a native render model built from a brush model handle, render target properties, a scale
 * and an affected-triangle array. The constructor takes ownership of the new handle. release
 * deletes it at most once and zeroes it, and finalize calls release. getBrushModelCopy returns a
 * separately owned brush model.
 */
package com.dravelin.common.render.utils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Java wrapper for the native DvnBrushRenderModel type, which contains all the data required for
 * rendering a set of brush strokes.
 */
public class DVNBrushRenderModel {
  public AtomicLong nativeHandle;
  public AtomicBoolean ownsHandle;

  /**
   * Creates a native render model from the given brush model and render target information.
   */
  public DVNBrushRenderModel(DVNBrushModel brushModel,
                             DVNBrushRenderTargetInformation renderTargetInformation,
                             float targetToSceneScale, float[] trianglesAffected) {
    // The render target location's width and height go in as the second and third arguments. They
    // are followed by its three format flags, the scale and the triangle array.
    long handle = constructNew(brushModel.nativeHandle.get(),
            renderTargetInformation.getRenderTargetLocation().getWidth(),
            renderTargetInformation.getRenderTargetLocation().getHeight(),
            renderTargetInformation.getRenderTargetHasSingleChannel(),
            renderTargetInformation.getRenderTargetIsNonPremultiplied(),
            renderTargetInformation.getRenderTargetHasBytePrecision(),
            targetToSceneScale,
            trianglesAffected);
    nativeHandle = new AtomicLong(0);
    ownsHandle = new AtomicBoolean(false);

    nativeHandle.set(handle);
    ownsHandle.set(true);
  }

  public final void release() {
    if (nativeHandle.get() == 0) {
      return;
    }
    // getAndSet lets only one caller perform the delete, so release and finalize cannot free the
    // handle twice.
    if (ownsHandle.getAndSet(false)) {
      nativeDelete(nativeHandle.getAndSet(0));
    }
    nativeHandle.set(0L);
  }


  /**
   * The returned wrapper owns the copied native brush model and must be released on its own.
   */
  public final DVNBrushModel getBrushModelCopy() {
    return new DVNBrushModel(nativeGetBrushModelCopy(nativeHandle.get()));
  }

  @Override
  public final void finalize() {
    release();
  }

  private static native long constructNew(long brushModelHandle, int renderTargetLocation,
                                          int renderTargetFormat, boolean renderTargetHasSingleChannel,
                                          boolean renderTargetIsNonPremultiplied,
                                          boolean renderTargetHasBytePrecision, float targetToSceneScale,
                                          float[] trianglesAffected);

  private static native long nativeGetBrushModelCopy(long handle);

  private static native void nativeDelete(long handle);
}
