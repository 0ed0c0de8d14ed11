/*
 * Holds an immutable width and height pair for Size and gives it value behaviour: equality and
 * hashing over both ints, a text form, and a builder that checks both were set before passing them
 * to the AutoValue_Size constructor. Size.builder() returns this Builder, while Size.create goes
 * straight to AutoValue_Size, which extends this class.
 */
package com.dravelin.common.render.types;

import unnamed.Strings;

abstract class $AutoValue_Size extends Size {

  public final int width;

  public final int height;

  public $AutoValue_Size(
      int width,
      int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final int getHeight() {
    return height;
  }

  @Override
  public final int getWidth() {
    return width;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Size and reads the other side through its getters, so a different subclass with
    // the same width and height compares equal.
    if (o instanceof Size) {
      Size that = (Size) o;
      return this.width == that.getWidth()
          && this.height == that.getHeight();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the same two fields that equals compares, so equal sizes always get equal hash codes.
    int h = 1;
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }

  @Override
  public final String toString() {
    return Strings.appendAndBuild(
        Strings.newBuilder("Size{width=").append(width).append(", height="), height, "}");
  }

  public static class Builder extends Size.Builder {
    /**
     * Boxed so that null can mark a property whose setter was never called.
     */
    public Integer width;
    public Integer height;
    @Override
    public final Size.Builder setHeight(int height) {
      this.height = height;
      return this;
    }
    @Override
    public final Size.Builder setWidth(int width) {
      this.width = width;
      return this;
    }
    @Override
    public final Size build() {
      // Collects the name of each unset property in width, height order; with only setWidth
      // called, the exception names height alone.
      String missing = "";
      if (this.width == null) {
        missing = " width";
      }
      if (this.height == null) {
        missing = Strings.concat(missing, " height");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
      }
      return new AutoValue_Size(
          this.width,
          this.height);
    }
  }

}
