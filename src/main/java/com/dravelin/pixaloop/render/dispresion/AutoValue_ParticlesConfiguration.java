/*
 * Holds one immutable set of particle settings and the builder that
 * ParticlesConfiguration.builder() returns. The builder keeps each property in a boxed field that
 * stays null until its setter runs, and build() refuses to construct the value while any of them
 * is null. The value compares, hashes and prints by all four properties, comparing floats by their
 * bit patterns.
 */
package com.dravelin.pixaloop.render.dispresion;

import androidx.annotation.FloatRange;

final class AutoValue_ParticlesConfiguration extends ParticlesConfiguration {

  public final int shardTypeCount;
  public final float shardMinSize;
  public final float shardMaxSize;
  public final float density;

  /**
   * Stores the values as given, because range rules are checked only in buildChecked.
   */
  public AutoValue_ParticlesConfiguration(
      final int shardTypeCount,
      final float shardMinSize,
      final float shardMaxSize,
      final float density) {
    this.shardTypeCount = shardTypeCount;
    this.shardMinSize = shardMinSize;
    this.shardMaxSize = shardMaxSize;
    this.density = density;
  }

  @Override
  @FloatRange
  public final float getDensity() {
    return density;
  }

  @Override
  @FloatRange
  public final float getShardMaxSize() {
    return shardMaxSize;
  }

  @Override
  @FloatRange
  public final float getShardMinSize() {
    return shardMinSize;
  }

  @Override
  public final int getShardTypeCount() {
    return shardTypeCount;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParticlesConfiguration) {
      ParticlesConfiguration that = (ParticlesConfiguration) o;
      // Floats are compared through floatToIntBits, so NaN equals NaN while 0.0f and -0.0f count
      // as different, which keeps equals consistent with hashCode.
      return (this.shardTypeCount == that.getShardTypeCount())
          && (Float.floatToIntBits(this.shardMinSize)
              == Float.floatToIntBits(that.getShardMinSize()))
          && (Float.floatToIntBits(this.shardMaxSize)
              == Float.floatToIntBits(that.getShardMaxSize()))
          && (Float.floatToIntBits(this.density) == Float.floatToIntBits(that.getDensity()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each property is mixed in by multiplying by 1000003 and XOR-ing its bits, in declaration
    // order; with shardTypeCount 3 the first step gives 1000003 ^ 3 = 1000000.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= shardTypeCount;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(shardMinSize);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(shardMaxSize);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(density);
    return h$;
  }

  @Override
  public final String toString() {
    return "ParticlesConfiguration{"
        + "shardTypeCount=" + shardTypeCount + ", "
        + "shardMinSize=" + shardMinSize + ", "
        + "shardMaxSize=" + shardMaxSize + ", "
        + "density=" + density
        + "}";
  }

  public static final class Builder extends ParticlesConfiguration.Builder {

    /**
     * Boxed so that null can mean never set; setting a property twice keeps the last value.
     */
    public Integer shardTypeCount;
    public Float shardMinSize;
    public Float shardMaxSize;
    public Float density;

    @Override
    public final ParticlesConfiguration.Builder setShardTypeCount(final int shardTypeCount) {
      this.shardTypeCount = shardTypeCount;
      return this;
    }

    @Override
    public final ParticlesConfiguration.Builder setShardMinSize(final float shardMinSize) {
      this.shardMinSize = shardMinSize;
      return this;
    }

    @Override
    public final ParticlesConfiguration.Builder setShardMaxSize(final float shardMaxSize) {
      this.shardMaxSize = shardMaxSize;
      return this;
    }

    @Override
    public final ParticlesConfiguration.Builder setDensity(final float density) {
      this.density = density;
      return this;
    }

    @Override
    public final ParticlesConfiguration build() {
      // Every unset property is appended in declaration order before throwing, so one exception
      // names them all; with shardMinSize and density unset the message ends in " shardMinSize
      // density".
      String missing = "";
      if (this.shardTypeCount == null) {
        missing += " shardTypeCount";
      }
      if (this.shardMinSize == null) {
        missing += " shardMinSize";
      }
      if (this.shardMaxSize == null) {
        missing += " shardMaxSize";
      }
      if (this.density == null) {
        missing += " density";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // No ranges are checked here, so values such as a negative density pass through unless
      // buildChecked is used.
      return new AutoValue_ParticlesConfiguration(
          this.shardTypeCount,
          this.shardMinSize,
          this.shardMaxSize,
          this.density);
    }

  }

}
