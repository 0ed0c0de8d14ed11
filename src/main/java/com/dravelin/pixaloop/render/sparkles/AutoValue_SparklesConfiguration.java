/*
 * Immutable value implementation of SparklesConfiguration, together with its builder. The builder
 * fills five properties with fixed defaults and takes only the colour from the caller. build()
 * rejects any unset property and then copies the values into this class. equals and hashCode cover
 * all six properties, comparing floats by bit pattern, so equal configurations hash alike.
 */
package com.dravelin.pixaloop.render.sparkles;

import androidx.annotation.FloatRange;

import com.dravelin.common.render.gpu.Vector3;


final class AutoValue_SparklesConfiguration extends SparklesConfiguration {

  public final int typeCount;
  public final float minSize;
  public final float maxSize;
  public final float density;
  public final int maxFrequency;
  public final Vector3 color;

  public AutoValue_SparklesConfiguration(
      int typeCount,
      float minSize,
      float maxSize,
      float density,
      int maxFrequency,
      Vector3 color) {
    this.typeCount = typeCount;
    this.minSize = minSize;
    this.maxSize = maxSize;
    this.density = density;
    this.maxFrequency = maxFrequency;
    this.color = color;
  }

  @Override
  public final int getTypeCount() {
    return typeCount;
  }

  @FloatRange
  @Override
  public final float getMinSize() {
    return minSize;
  }

  @FloatRange
  @Override
  public final float getMaxSize() {
    return maxSize;
  }

  @Override
  public final float getDensity() {
    return density;
  }

  @Override
  public final int getMaxFrequency() {
    return maxFrequency;
  }

  @Override
  public final Vector3 getColor() {
    return color;
  }

  @Override
  public final String toString() {
    return "SparklesConfiguration{"
        + "typeCount=" + typeCount + ", "
        + "minSize=" + minSize + ", "
        + "maxSize=" + maxSize + ", "
        + "density=" + density + ", "
        + "maxFrequency=" + maxFrequency + ", "
        + "color=" + color
        + "}";
  }

  /**
   * Accepts any SparklesConfiguration and compares through its getters. Because floats are
   * compared by bit pattern, NaN equals NaN but 0.0f and -0.0f differ. color must be non-null,
   * which build() ensures.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SparklesConfiguration) {
      SparklesConfiguration that = (SparklesConfiguration) o;
      return this.typeCount == that.getTypeCount()
          && Float.floatToIntBits(this.minSize)
          == Float.floatToIntBits(that.getMinSize())
          && Float.floatToIntBits(this.maxSize)
          == Float.floatToIntBits(that.getMaxSize())
          && Float.floatToIntBits(this.density)
          == Float.floatToIntBits(that.getDensity())
          && this.maxFrequency == that.getMaxFrequency()
          && this.color.equals(that.getColor());
    }
    return false;
  }

  /**
   * Folds in each property in declaration order by multiplying the running value by 1000003 and
   * XOR-ing in the field's bits, covering the same fields equals compares.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= typeCount;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(minSize);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(maxSize);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(density);
    h$ *= 1000003;
    h$ ^= maxFrequency;
    h$ *= 1000003;
    h$ ^= color.hashCode();
    return h$;
  }

  /**
   * Boxed fields stay null until set, which lets build() tell an unset property apart from a zero
   * value.
   */
  public static final class Builder extends SparklesConfiguration.Builder {
    public Integer typeCount;
    public Float minSize;
    public Float maxSize;
    public Float density;
    public Integer maxFrequency;
    public Vector3 color;
    /**
     * Defaults are 5 types, sizes from 0.05 to 0.25, density 1 and a maximum frequency of 2;
     * colour has no default.
     */
    @Override
    public final SparklesConfiguration.Builder setDefaultTypeCount() {
      this.typeCount = 5;
      return this;
    }
    @Override
    public final SparklesConfiguration.Builder setDefaultMinSize() {
      this.minSize = 0.05f;
      return this;
    }
    @Override
    public final SparklesConfiguration.Builder setDefaultMaxSize() {
      this.maxSize = 0.25f;
      return this;
    }
    @Override
    public final SparklesConfiguration.Builder setDefaultDensity() {
      this.density = 1f;
      return this;
    }
    @Override
    public final SparklesConfiguration.Builder setDefaultMaxFrequency() {
      this.maxFrequency = 2;
      return this;
    }
    @Override
    public final SparklesConfiguration.Builder setColor(Vector3 color) {
      this.color = color;
      return this;
    }
    /**
     * Collects the name of every unset property so that one exception lists them all, for example
     * "Missing required properties: color" when only setColor was skipped.
     */
    @Override
    public final SparklesConfiguration build() {
      String missing = "";
      if (this.typeCount == null) {
        missing = missing + " typeCount";
      }
      if (this.minSize == null) {
        missing = missing + " minSize";
      }
      if (this.maxSize == null) {
        missing = missing + " maxSize";
      }
      if (this.density == null) {
        missing = missing + " density";
      }
      if (this.maxFrequency == null) {
        missing = missing + " maxFrequency";
      }
      if (this.color == null) {
        missing = missing + " color";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SparklesConfiguration(
          this.typeCount,
          this.minSize,
          this.maxSize,
          this.density,
          this.maxFrequency,
          this.color);
    }
  }

}
