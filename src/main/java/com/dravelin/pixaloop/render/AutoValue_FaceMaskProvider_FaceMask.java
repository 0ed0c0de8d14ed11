/*
 * Concrete FaceMask with no fields: both update methods do nothing, and toString returns a fixed
 * text showing faceBox and faceMask as null.
 */
package com.dravelin.pixaloop.render;

final class AutoValue_FaceMaskProvider_FaceMask extends FaceMaskProvider.FaceMask {

  @Override
  public final void updateFaceBox() {
  }

  @Override
  public final void updateFaceMask() {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceMaskProvider.FaceMask) {
      ((FaceMaskProvider.FaceMask) o).updateFaceBox();
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "FaceMask{faceBox=null, faceMask=null}";
  }
}
