package com.dravelin.common.render.utils;

import com.dravelin.common.render.gpu.Vector3;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Java wrapper for the native DvnBrushModel type, which describes a brush stroke visual appearance.
 */
public class DVNBrushModel {
  /**
   * The ordinal is passed to native code as the mode, so reordering or inserting constants changes
   * which mode each one selects.
   */
  public enum BlendingMode {
      normal,

      darken,
      multiply,
      hardLight,
      softLight,

      lighten,
      screen,
      colorBurn,
      overlay,

      plusLighter,
      plusDarker,
      subtract,

      opaqueSource,
      opaqueDestination,

      color,
      hue,
      saturation,
      luminosity,

      subtractAllowNegative,
      subtractPositive,
      plusNegative,
  }

  public AtomicLong nativeHandle = new AtomicLong(0);
  public AtomicBoolean ownsHandle = new AtomicBoolean(false);

  public DVNBrushModel() {
    // Goes through the handle constructor, so this instance owns the new native object.
    this(nativeCreate());
  }

  /**
   * Initializes the instance while handling the memory of the given handle.
   * This constructor is intended to be used for managing the memory of native handles created by
   * native functions, without having to create a Java wrapper to copy data.
   */
  public DVNBrushModel(long handle) {
    nativeHandle.set(handle);
    ownsHandle.set(true);
  }

  private static native long nativeCreate();
  private static native void nativeDelete(long handle);
  private static native void nativeSetColor(long handle, float r, float g, float b);
  private static native void nativeSetBlendingMode(long handle, int blendingMode);
  private static native void nativeSetUrl(long handle, int urlType, String url);
  private static native void nativeSetEdgeAvoidance(long handle, double edgeAvoidance);
  private static native void nativeSetFlow(long handle, double flow);
  private static native long nativeCopy(long handle);

  public final void release() {
    if (nativeHandle.get() == 0) {
      return;
    }
    // getAndSet lets only one caller reach nativeDelete, so a repeated release, or one from
    // finalize, cannot free the handle twice.
    if (ownsHandle.getAndSet(false)) {
      nativeDelete(nativeHandle.getAndSet(0));
    }
    nativeHandle.set(0);
  }

  public final void setBlendingMode(DVNBrushModel.BlendingMode blendingMode) {
      nativeSetBlendingMode(nativeHandle.get(), blendingMode.ordinal());
  }

  public final void setWhiteColor() {
      // Color components run from 0 to 1, so (1, 1, 1) is white.
      nativeSetColor(nativeHandle.get(), 1.0f, 1.0f, 1.0f);
  }

  public final void setTextureUrl(String url) {
      // URL type 1: texture
      nativeSetUrl(nativeHandle.get(), 1, url);
  }

  public final void setEdgeAvoidance(double edgeAvoidance) {
      nativeSetEdgeAvoidance(nativeHandle.get(), edgeAvoidance);
  }

  public final void setEdgeAvoidanceGuideTexture() {
      // URL type 2: edge avoidance guide
      nativeSetUrl(nativeHandle.get(), 2,
              "edgeAvoidanceGuideTexture");
  }

  public final void resetFlow() {
      // Flow 1.0 is the reset value.
      nativeSetFlow(nativeHandle.get(), 1.0);
  }

  @Override
  public final void finalize() {
    // Frees the native object if release was not called before garbage collection.
    release();
  }

  /**
   * Returns a new copy of the native brush model where the color instance variable was changed to
   * the given color.
   */
  @Nullable
  public final DVNBrushModel copyWithColor(@NotNull Vector3 brushColor) {
    // The copy is owned by the new wrapper and is recolored alone. This model's color stays
    // unchanged.
    DVNBrushModel newBrushModel = new DVNBrushModel(nativeCopy(nativeHandle.get()));
    nativeSetColor(newBrushModel.nativeHandle.get(), brushColor.getX(), brushColor.getY(), brushColor.getZ());
    return newBrushModel;
  }

  /// The way the source image pixel should be selected or computed before transformation to image
  /// space
  public enum SourceSamplingMode {
    fixed,
    quadCenter,
    subimage;
  }

  public enum SubimageMappingMode {
    random,
    rowMajor;
  }
}
