/*
 * Describes the shard count, the shard size bounds and the sampling density for particle
 * generation, built through a builder whose plain build() checks only that every value was set.
 */
package com.dravelin.pixaloop.render.dispresion;

import androidx.annotation.FloatRange;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

@AutoValue
public abstract class ParticlesConfiguration {

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract ParticlesConfiguration.Builder setShardTypeCount(int value);

    public abstract ParticlesConfiguration.Builder setShardMinSize(float value);

    public abstract ParticlesConfiguration.Builder setShardMaxSize(float value);

    public abstract ParticlesConfiguration.Builder setDensity(float value);

    public abstract ParticlesConfiguration build();

    /**
     * Adds range checks on top of build(): the count must be above zero, and the sizes and density
     * must lie within 0 to 1, or IllegalArgumentException is thrown; a min of 0.6 with a max of
     * 0.4 fails checkState with IllegalStateException.
     */
    public final ParticlesConfiguration buildChecked() {
      var configuration = build();
      Preconditions.checkArgument(configuration.getShardTypeCount() > 0);
      var minSize = configuration.getShardMinSize();
      Preconditions.checkArgument(minSize >= 0 && minSize <= 1);
      var maxSize = configuration.getShardMaxSize();
      Preconditions.checkArgument(maxSize >= 0 && maxSize <= 1);
      Preconditions.checkState(configuration.getShardMaxSize() >= configuration.getShardMinSize());
      var density = configuration.getDensity();
      Preconditions.checkArgument(density >= 0 && density <= 1);
      return configuration;
    }
  }

  public abstract int getShardTypeCount();

  public abstract @FloatRange float getShardMinSize();

  public abstract @FloatRange float getShardMaxSize();

  public abstract @FloatRange float getDensity();

  /**
   * Each call returns a fresh builder with every property unset.
   */
  public static ParticlesConfiguration.Builder builder() {
    return new AutoValue_ParticlesConfiguration.Builder();
  }
}
