/*
 * Holds an immutable snapshot of the crop widget: the crop rectangle, the visible content viewport
 * and the integer crop translation on each axis, fixed at construction and read back through the
 * getters. Equality and hashing cover all four values, and equals accepts any CropWidgetState by
 * comparing through its getters. The nested Builder is a plain holder of public fields that a
 * caller fills and checks before calling the constructor, as CropController does for each state it
 * publishes.
 */
package com.dravelin.pixaloop.export;

import android.graphics.Rect;

import unnamed.Strings;

final class AutoValue_CropWidgetState extends CropWidgetState {

  public final Rect cropRect;

  public final Rect visibleContentViewPortRect;

  public final int translationX;

  public final int translationY;

  public AutoValue_CropWidgetState(
      Rect cropRect,
      Rect visibleContentViewPortRect,
      int translationX,
      int translationY) {
    this.cropRect = cropRect;
    this.visibleContentViewPortRect = visibleContentViewPortRect;
    this.translationX = translationX;
    this.translationY = translationY;
  }

  @Override
  public final Rect getCropRect() {
    return cropRect;
  }

  @Override
  public final Rect getVisibleContentViewPortRect() {
    return visibleContentViewPortRect;
  }

  @Override
  public final int getTranslationX() {
    return translationX;
  }

  @Override
  public final int getTranslationY() {
    return translationY;
  }

  @Override
  public final String toString() {
    // The text form names the type and lists all four properties in declaration order, for example
    // CropWidgetState{cropRect=..., translationX=0, translationY=0}.
    return Strings.appendAndToString(Strings.newBuilder("CropWidgetState{cropRect=").append(cropRect)
        .append(", visibleContentViewPortRect=").append(visibleContentViewPortRect)
        .append(", translationX=").append(translationX).append(", translationY="), translationY, "}");
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CropWidgetState) {
      CropWidgetState that = (CropWidgetState) o;
      return (this.cropRect.equals(that.getCropRect()))
           && (this.visibleContentViewPortRect.equals(that.getVisibleContentViewPortRect()))
           && (this.translationX == that.getTranslationX())
           && (this.translationY == that.getTranslationY());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from 1 and, for each property in declaration order, multiplies by 1000003 and XORs in
    // that property's hash, so equal states give equal hashes; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cropRect.hashCode();
    h$ *= 1000003;
    h$ ^= visibleContentViewPortRect.hashCode();
    h$ *= 1000003;
    h$ ^= translationX;
    h$ *= 1000003;
    h$ ^= translationY;
    return h$;
  }

  public static final class Builder extends CropWidgetState.Builder {
    public Rect cropRect;
    public Rect visibleContentViewPortRect;
    /**
     * Boxed so an unset translation reads as null and can be reported as missing.
     */
    public Integer translationX;
    public Integer translationY;
  }

}
