/*
 * Immutable holder pairing two Vector<Float> sequences, triangles and directions, with value
 * equality. Both vectors are stored by reference, so mutating either after construction changes
 * what equals, hashCode and toString report.
 */
package com.dravelin.pixaloop.render;

import java.util.Vector;

final class AutoValue_TrianglesAndDirections extends TrianglesAndDirections {

  public final Vector<Float> triangles;
  public final Vector<Float> directions;

  public AutoValue_TrianglesAndDirections(
      Vector<Float> triangles,
      Vector<Float> directions) {
    this.triangles = triangles;
    this.directions = directions;
  }

  @Override
  public final Vector<Float> getDirections() {
    return directions;
  }

  @Override
  public final Vector<Float> getTriangles() {
    return triangles;
  }

  @Override
  public final String toString() {
    return "TrianglesAndDirections{"
        + "triangles=" + triangles + ", "
        + "directions=" + directions
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrianglesAndDirections) {
      TrianglesAndDirections that = (TrianglesAndDirections) o;
      // Vector.equals compares size and elements in order, so the same floats in a different order
      // are not equal. Both fields must be non-null, because equals and hashCode dereference them.
      return (this.triangles.equals(that.getTriangles()))
           && (this.directions.equals(that.getDirections()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= triangles.hashCode();
    h$ *= 1000003;
    h$ ^= directions.hashCode();
    return h$;
  }

}
