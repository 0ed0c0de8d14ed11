/*
 * Declares the immutable sparkle settings and a builder implemented by the AutoValue class. The
 * builder offers fixed defaults for every setting except colour, so built configurations can
 * differ only in colour.
 */
package com.dravelin.pixaloop.render.sparkles;

import androidx.annotation.FloatRange;

import com.google.auto.value.AutoValue;
import com.dravelin.common.render.gpu.Vector3;

@AutoValue
public abstract class SparklesConfiguration {

  /**
   * Returns a fresh builder with nothing set; every default and the colour must be applied before
   * build().
   */
  public static Builder builder() {
    return new AutoValue_SparklesConfiguration.Builder();
  }

  public abstract int getTypeCount();

  @FloatRange
  public abstract float getMinSize();

  @FloatRange
  public abstract float getMaxSize();

  public abstract float getDensity();

  public abstract int getMaxFrequency();

  public abstract Vector3 getColor();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setDefaultTypeCount();

    public abstract Builder setDefaultMinSize();

    public abstract Builder setDefaultMaxSize();

    public abstract Builder setDefaultDensity();

    public abstract Builder setDefaultMaxFrequency();

    public abstract Builder setColor(Vector3 color);

    public abstract SparklesConfiguration build();
  }
}
