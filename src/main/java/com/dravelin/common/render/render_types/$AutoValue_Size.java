/*
 * Holds an immutable integer width and height and gives Size value semantics: equality with any
 * Size, a hash over both fields, and a readable string.
 */
package com.dravelin.common.render.render_types;

abstract class $AutoValue_Size extends Size {

  public final int width;
  public final int height;

  public $AutoValue_Size(
      int width,
      int height) {
    this.width = width;
    this.height = height;
  }

  /**
   * Width of the size.
   */
  @Override
  public final int getWidth() {
    return width;
  }

  /**
   * Height of the size.
   */
  @Override
  public final int getHeight() {
    return height;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters rather than the fields, so it matches any Size instance, not
    // only this class.
    if (o instanceof Size) {
      Size that = (Size) o;
      return this.width == that.getWidth()
           && this.height == that.getHeight();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, with int overflow
    // wrapping; swapping width and height therefore usually changes the hash.
    h$ ^= width;
    h$ *= 1000003;
    h$ ^= height;
    return h$;
  }

  @Override
  public final String toString() {
    return "Size{"
         + "width=" + width + ", "
         + "height=" + height
        + "}";
  }

  public static class Builder extends Size.Builder  {
  }

}
