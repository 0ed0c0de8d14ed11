/*
 * Immutable Lut3D value holding a table Mat and the red, green and blue sizes, all fixed in the
 * constructor; FiltersProcessor builds one for each loaded filter, and uploadLut reads it through
 * the getters. equals and hashCode cover all four fields.
 */
package com.dravelin.pixaloop.render.filters;

import org.opencv.core.Mat;

final class AutoValue_Lut3D extends Lut3D {

  public final Mat data;

  public final int rSize;

  public final int gSize;

  public final int bSize;

  public AutoValue_Lut3D(
      Mat data,
      int rSize,
      int gSize,
      int bSize) {
    this.data = data;
    this.rSize = rSize;
    this.gSize = gSize;
    this.bSize = bSize;
  }

  @Override
  public final Mat getData() {
    return data;
  }

  @Override
  public final int getRSize() {
    return rSize;
  }

  @Override
  public final int getGSize() {
    return gSize;
  }

  @Override
  public final int getBSize() {
    return bSize;
  }

  @Override
  public final String toString() {
    return ""
        + data + ", "
        + "RSize=" + rSize + ", "
        + "GSize=" + gSize + ", "
        + "BSize=" + bSize
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Lut3D) {
      Lut3D that = (Lut3D) o;
      // Accepts any Lut3D, not only this class, and reads the other side through its getters; data
      // is compared with Mat.equals.
      return (this.data.equals(that.getData()))
          && (this.rSize == that.getRSize())
          && (this.gSize == that.getGSize())
          && (this.bSize == that.getBSize());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, so the order of the
    // fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= rSize;
    h$ *= 1000003;
    h$ ^= gSize;
    h$ *= 1000003;
    h$ ^= bSize;
    return h$;
  }

}
