package com.dravelin.pixaloop.render.smoke;

import androidx.annotation.FloatRange;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SmokeConfiguration {

  /**
   * Configuration builder. All configuration parameters getters have their corresponding
   * setter in the builder. Invoking {@code build()} must not be done before setting all fields
   * at least by setting their default values.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setDefaultShardTypeCount();

    public abstract Builder setDefaultInitialSize();

    public abstract Builder setSpeedFactor(@FloatRange float value);

    public abstract Builder setDefaultMaxDensity();

    public abstract Builder setDefaultNominalDepth();

    public abstract Builder setDefaultScaleRatio();

    public abstract Builder setDefaultDirection();

    public abstract Builder setDefaultRotation();

    public abstract Builder setRotationRange(@FloatRange float value);

    public abstract Builder setSaturation(@FloatRange float value);

    public abstract Builder setSaturationRange(@FloatRange float value);

    public abstract Builder setConstantSaturation(boolean flag);

    public abstract Builder setBrightness(@FloatRange float value);

    public abstract Builder setDefaultBrightnessRange();

    public abstract Builder setConstantBrightness(boolean flag);

    public abstract Builder setDefaultFadeThreshold();

    public abstract Builder setOpacity(@FloatRange float value);

    public abstract SmokeConfiguration build();
  }

  public static Builder builder() {
    return new AutoValue_SmokeConfiguration.Builder();
  }

  /** Number of alternative shard shapes. */
  public abstract int getShardTypeCount();

  /** The initial relative size of the particle. */
  @FloatRange
  public abstract float getInitialSize();

  /** Speed factor of the particles' motion. */
  @FloatRange
  public abstract float getSpeedFactor();

  /** Maximum number of shards per mask shape pixel. */
  public abstract int getMaxDensity();

  /** Nominal depth of the particles. */
  @FloatRange
  public abstract float getNominalDepth();

  /** Magnitude of shard linear scale over the time. */
  @FloatRange
  public abstract float getScaleRatio();

  /** Particle's motion direction. */
  @FloatRange
  public abstract float getDirection();

  /** Average angle increment of the particles over time. */
  @FloatRange
  public abstract float getRotation();

  /** Range of the particles' initial rotation. */
  @FloatRange
  public abstract float getRotationRange();

  /** Average HSV 'S' component of the particle color. */
  @FloatRange
  public abstract float getSaturation();

  /** Particle color saturation value fluctuation. */
  @FloatRange
  public abstract float getSaturationRange();

  /** If true, the particles have a constant saturation. */
  public abstract boolean isConstantSaturation();

  /** Average HSV 'V' component of the particle color. */
  @FloatRange
  public abstract float getBrightness();

  /** Particle color brightness value fluctuation. */
  @FloatRange
  public abstract float getBrightnessRange();

  /** If true, the particles have a constant brightness. */
  public abstract boolean isConstantBrightness();

  /** Threshold for the particles' fadeout range. */
  @FloatRange
  public abstract float getFadeThreshold();

  /** Smoke general opacity. */
  @FloatRange
  public abstract float getOpacity();
}
