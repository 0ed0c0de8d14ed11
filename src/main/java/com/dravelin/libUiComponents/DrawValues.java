package com.dravelin.libUiComponents;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.IntOffset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CompatHelpers;
import unnamed.Strings2;

/**
 * Holds the visible size, the source size and a pan offset. Equality, hashing and toString cover
 * all five fields.
 */
@StabilityInferred
public final class DrawValues {
    public final float visibleWidth;
    public final float visibleHeight;

    public final float srcWidth;
    public final float srcHeight;

    /**
     * This is a packed IntOffset, so equality and printing go through the IntOffset helpers rather
     * than treating it as a plain long.
     */
    public final long panOffset;

    public DrawValues(float visibleWidth, float visibleHeight, float srcWidth, float srcHeight, long panOffset) {
        this.visibleWidth = visibleWidth;
        this.visibleHeight = visibleHeight;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
        this.panOffset = panOffset;
    }

  @Override
  public final boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DrawValues)) {
      return false;
    }
    DrawValues values = (DrawValues) (o);
    // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This stays
    // consistent with the float hashing below.
    if (Float.compare(this.visibleWidth, values.visibleWidth) != 0) {
      return false;
    }
    if (Float.compare(this.visibleHeight, values.visibleHeight) != 0) {
      return false;
    }
    if (Float.compare(this.srcWidth, values.srcWidth) != 0) {
      return false;
    }
    if (Float.compare(this.srcHeight, values.srcHeight) != 0) {
      return false;
    }
    if (!IntOffset.b(this.panOffset, values.panOffset)) {
      return false;
    }
    return true;
  }

  @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Any field added to equals
        // must also be added here.
        int result = Float.hashCode(visibleWidth) * 31;
        result = CompatHelpers.combineFloatHash(visibleHeight, result, 31);
        result = CompatHelpers.combineFloatHash(srcWidth, result, 31);
        result = CompatHelpers.combineFloatHash(srcHeight, result, 31);
        return Long.hashCode(panOffset) + result;
    }

  @Override
  public final @NotNull String toString() {
    StringBuilder sb = Strings2.newBuilder("DrawValues(visibleWidth=");
    sb.append(this.visibleWidth);
    sb.append(", visibleHeight=");
    sb.append(this.visibleHeight);
    sb.append(", srcWidth=");
    sb.append(this.srcWidth);
    sb.append(", srcHeight=");
    sb.append(this.srcHeight);
    sb.append(", panOffset=");
    sb.append(IntOffset.d(this.panOffset));
    sb.append(')');
    return sb.toString();
  }
}
