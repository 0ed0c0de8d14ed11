/*
 * Holds a pair of int indices as an immutable value with field-wise equality and hashing, plus a
 * mutable Builder that collects both before producing an instance. getStartArrow reads
 * selectedGeometricArrowIndex and getEndArrow reads selectedGeometricPointIndex, and equals,
 * hashCode and Builder(source) all follow that same pairing. A copy is made by toBuilder, adjusted
 * with the setters, then finished with build, which refuses to run until both indices are set.
 */
package com.dravelin.pixaloop.features;

abstract class $AutoValue_GeometricArrowsInteraction extends GeometricArrowsInteraction {

  public final int selectedGeometricArrowIndex;
  public final int selectedGeometricPointIndex;

  public $AutoValue_GeometricArrowsInteraction(
      int selectedGeometricArrowIndex,
      int selectedGeometricPointIndex) {
    this.selectedGeometricArrowIndex = selectedGeometricArrowIndex;
    this.selectedGeometricPointIndex = selectedGeometricPointIndex;
  }

  @Override
  public final int getStartArrow() {
    return selectedGeometricArrowIndex;
  }

  @Override
  public final int getEndArrow() {
    return selectedGeometricPointIndex;
  }

  @Override
  public final String toString() {
    return "GeometricArrowsInteraction{"
        + "selectedGeometricArrowIndex=" + selectedGeometricArrowIndex + ", "
        + "selectedGeometricPointIndex=" + selectedGeometricPointIndex
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters rather than its fields, so any
    // GeometricArrowsInteraction with the same two index values counts as equal.
    if (o instanceof GeometricArrowsInteraction) {
      GeometricArrowsInteraction that = (GeometricArrowsInteraction) o;
      return (this.selectedGeometricArrowIndex == that.getStartArrow())
          && (this.selectedGeometricPointIndex == that.getEndArrow());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, so field order matters; with arrow
    // index 2 the first step gives 1000003 ^ 2 = 1000001, and later int overflow is harmless here.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= selectedGeometricArrowIndex;
    h$ *= 1000003;
    h$ ^= selectedGeometricPointIndex;
    return h$;
  }

  @Override
  public final GeometricArrowsInteraction.Builder toBuilder() {
    return new $AutoValue_GeometricArrowsInteraction.Builder(this);
  }

  public static final class Builder extends GeometricArrowsInteraction.Builder {
    /**
     * Boxed so that null marks a property not yet set; build relies on this.
     */
    public Integer selectedGeometricArrowIndex;
    public Integer selectedGeometricPointIndex;
    public Builder() {
    }
    public Builder(GeometricArrowsInteraction source) {
      this.selectedGeometricArrowIndex = source.getStartArrow();
      this.selectedGeometricPointIndex = source.getEndArrow();
    }
    @Override
    public final GeometricArrowsInteraction.Builder setStartArrow(int selectedGeometricArrowIndex) {
      this.selectedGeometricArrowIndex = selectedGeometricArrowIndex;
      return this;
    }
    @Override
    public final GeometricArrowsInteraction.Builder setEndArrow(int selectedGeometricPointIndex) {
      this.selectedGeometricPointIndex = selectedGeometricPointIndex;
      return this;
    }
    @Override
    public final GeometricArrowsInteraction build() {
      String missing = "";
      if (selectedGeometricArrowIndex == null) {
        missing += " selectedGeometricArrowIndex";
      }
      if (selectedGeometricPointIndex == null) {
        missing += " selectedGeometricPointIndex";
      }
      // Every unset index is reported in one exception, e.g. " selectedGeometricArrowIndex
      // selectedGeometricPointIndex" when neither setter was called.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GeometricArrowsInteraction(
          selectedGeometricArrowIndex,
          selectedGeometricPointIndex);
    }
  }

}
