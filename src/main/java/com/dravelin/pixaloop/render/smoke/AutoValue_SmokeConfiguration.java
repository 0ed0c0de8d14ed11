/*
 * Immutable SmokeConfiguration with seventeen properties, together with its Builder. The Builder
 * keeps each property in a boxed field that stays null until a setter runs. Nine properties can
 * only be set to fixed constants through the setDefault* methods; the other eight take values from
 * the caller. build() checks the fields for null, throws an IllegalStateException when its list of
 * missing names is not empty, and otherwise unboxes every field into the constructor. equals and
 * hashCode both compare floats by their bit patterns, so the two stay consistent.
 */
package com.dravelin.pixaloop.render.smoke;

import androidx.annotation.FloatRange;

final class AutoValue_SmokeConfiguration extends SmokeConfiguration {

  /**
   * Each getter below returns its matching field unchanged; all fields are final, so a
   * configuration never changes after construction.
   */
  public final int shardTypeCount;

  public final float initialSize;

  public final float speedFactor;

  public final int maxDensity;

  public final float nominalDepth;

  public final float scaleRatio;

  public final float direction;

  public final float rotation;

  public final float rotationRange;

  public final float saturation;

  public final float saturationRange;

  public final boolean constantSaturation;

  public final float brightness;

  public final float brightnessRange;

  public final boolean constantBrightness;

  public final float fadeThreshold;

  public final float opacity;

  /**
   * Stores each argument as given, with no range checks; Builder.build calls this only after its
   * null checks have passed.
   */
  public AutoValue_SmokeConfiguration(
      int shardTypeCount,
      float initialSize,
      float speedFactor,
      int maxDensity,
      float nominalDepth,
      float scaleRatio,
      float direction,
      float rotation,
      float rotationRange,
      float saturation,
      float saturationRange,
      boolean constantSaturation,
      float brightness,
      float brightnessRange,
      boolean constantBrightness,
      float fadeThreshold,
      float opacity) {
    this.shardTypeCount = shardTypeCount;
    this.initialSize = initialSize;
    this.speedFactor = speedFactor;
    this.maxDensity = maxDensity;
    this.nominalDepth = nominalDepth;
    this.scaleRatio = scaleRatio;
    this.direction = direction;
    this.rotation = rotation;
    this.rotationRange = rotationRange;
    this.saturation = saturation;
    this.saturationRange = saturationRange;
    this.constantSaturation = constantSaturation;
    this.brightness = brightness;
    this.brightnessRange = brightnessRange;
    this.constantBrightness = constantBrightness;
    this.fadeThreshold = fadeThreshold;
    this.opacity = opacity;
  }

  @Override
  public final int getShardTypeCount() {
    return shardTypeCount;
  }

  @Override
  @FloatRange public final float getInitialSize() {
    return initialSize;
  }

  @Override
  @FloatRange public final float getSpeedFactor() {
    return speedFactor;
  }

  @Override
  public final int getMaxDensity() {
    return maxDensity;
  }

  @Override
  @FloatRange public final float getNominalDepth() {
    return nominalDepth;
  }

  @Override
  @FloatRange public final float getScaleRatio() {
    return scaleRatio;
  }

  @Override
  @FloatRange public final float getDirection() {
    return direction;
  }

  @Override
  @FloatRange public final float getRotation() {
    return rotation;
  }

  @Override
  @FloatRange public final float getRotationRange() {
    return rotationRange;
  }

  @Override
  @FloatRange public final float getSaturation() {
    return saturation;
  }

  @Override
  @FloatRange public final float getSaturationRange() {
    return saturationRange;
  }

  @Override
  public final boolean isConstantSaturation() {
    return constantSaturation;
  }

  @Override
  @FloatRange public final float getBrightness() {
    return brightness;
  }

  @Override
  @FloatRange public final float getBrightnessRange() {
    return brightnessRange;
  }

  @Override
  public final boolean isConstantBrightness() {
    return constantBrightness;
  }

  @Override
  @FloatRange public final float getFadeThreshold() {
    return fadeThreshold;
  }

  @Override
  @FloatRange public final float getOpacity() {
    return opacity;
  }

  @Override
  public final String toString() {
    return "SmokeConfiguration{"
        + "shardTypeCount=" + shardTypeCount + ", "
        + "initialSize=" + initialSize + ", "
        + "speedFactor=" + speedFactor + ", "
        + "maxDensity=" + maxDensity + ", "
        + "nominalDepth=" + nominalDepth + ", "
        + "scaleRatio=" + scaleRatio + ", "
        + "direction=" + direction + ", "
        + "rotation=" + rotation
        + "" + rotationRange + ", "
        + "saturation=" + saturation + ", "
        + "saturationRange=" + saturationRange + ", "
        + "constantSaturation=" + constantSaturation + ", "
        + "brightness=" + brightness + ", "
        + "brightnessRange=" + brightnessRange + ", "
        + "constantBrightness=" + constantBrightness + ", "
        + "fadeThreshold=" + fadeThreshold + ", "
        + "opacity=" + opacity
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmokeConfiguration) {
      SmokeConfiguration that = (SmokeConfiguration) o;
      // Floats are compared with Float.floatToIntBits, so NaN equals NaN while 0.0f and -0.0f
      // differ, the same way hashCode treats them. Any SmokeConfiguration implementation is
      // accepted and is read through its getters.
      return (this.shardTypeCount == that.getShardTypeCount())
          && (Float.floatToIntBits(this.initialSize) == Float.floatToIntBits(that.getInitialSize()))
          && (Float.floatToIntBits(this.speedFactor) == Float.floatToIntBits(that.getSpeedFactor()))
          && (this.maxDensity == that.getMaxDensity())
          && (Float.floatToIntBits(this.nominalDepth) == Float.floatToIntBits(that.getNominalDepth()))
          && (Float.floatToIntBits(this.scaleRatio) == Float.floatToIntBits(that.getScaleRatio()))
          && (Float.floatToIntBits(this.direction) == Float.floatToIntBits(that.getDirection()))
          && (Float.floatToIntBits(this.rotation) == Float.floatToIntBits(that.getRotation()))
          && (Float.floatToIntBits(this.rotationRange) == Float.floatToIntBits(that.getRotationRange()))
          && (Float.floatToIntBits(this.saturation) == Float.floatToIntBits(that.getSaturation()))
          && (Float.floatToIntBits(this.saturationRange) == Float.floatToIntBits(that.getSaturationRange()))
          && (this.constantSaturation == that.isConstantSaturation())
          && (Float.floatToIntBits(this.brightness) == Float.floatToIntBits(that.getBrightness()))
          && (Float.floatToIntBits(this.brightnessRange) == Float.floatToIntBits(that.getBrightnessRange()))
          && (this.constantBrightness == that.isConstantBrightness())
          && (Float.floatToIntBits(this.fadeThreshold) == Float.floatToIntBits(that.getFadeThreshold()))
          && (Float.floatToIntBits(this.opacity) == Float.floatToIntBits(that.getOpacity()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each property is folded in by multiplying the running value by 1000003 and XOR-ing in the
    // field: floats as their bit patterns, booleans as 1231 for true or 1237 for false, as
    // Boolean.hashCode does. Example: starting from 1 with shardTypeCount 8, the first step gives
    // 1000003 XOR 8 = 1000011.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= shardTypeCount;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(initialSize);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(speedFactor);
    h$ *= 1000003;
    h$ ^= maxDensity;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(nominalDepth);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(scaleRatio);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(direction);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(rotation);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(rotationRange);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(saturation);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(saturationRange);
    h$ *= 1000003;
    h$ ^= constantSaturation ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(brightness);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(brightnessRange);
    h$ *= 1000003;
    h$ ^= constantBrightness ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(fadeThreshold);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(opacity);
    return h$;
  }

  /**
   * Boxed fields let null mean "not yet set", which build() relies on, so an explicit false or
   * 0.0f is distinct from unset. Setters return this for chaining, and build() leaves the fields
   * as they are, so one builder can produce several configurations that share earlier settings.
   */
  public static final class Builder extends SmokeConfiguration.Builder {
    public Integer shardTypeCount;
    public Float initialSize;
    public Float speedFactor;
    public Integer maxDensity;
    public Float nominalDepth;
    public Float scaleRatio;
    public Float direction;
    public Float rotation;
    public Float rotationRange;
    public Float saturation;
    public Float saturationRange;
    public Boolean constantSaturation;
    public Float brightness;
    public Float brightnessRange;
    public Boolean constantBrightness;
    public Float fadeThreshold;
    public Float opacity;
    /**
     * Starts with every field null, so calling build() on a fresh builder throws.
     */
    public Builder() {
    }
    /**
     * The setDefault* methods take no argument and store fixed constants: 8 shard types, initial
     * size 0.66, max density 100, nominal depth 0.75, scale ratio 1.3, direction 0.11, rotation
     * 0.33, brightness range 1.0 and fade threshold 0.7. Configurations from this builder
     * therefore cannot vary those nine properties, and each of these methods must still be called
     * before build().
     */
    @Override
    public final SmokeConfiguration.Builder setDefaultShardTypeCount() {
      this.shardTypeCount = 8;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultInitialSize() {
      this.initialSize = 0.66f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setSpeedFactor(@FloatRange float speedFactor) {
      this.speedFactor = speedFactor;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultMaxDensity() {
      this.maxDensity = 100;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultNominalDepth() {
      this.nominalDepth = 0.75f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultScaleRatio() {
      this.scaleRatio = 1.3f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultDirection() {
      this.direction = 0.11f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultRotation() {
      this.rotation = 0.33f;
      return this;
    }
    /**
     * The caller supplies rotationRange, while the base rotation can only come from
     * setDefaultRotation.
     */
    @Override
    public final SmokeConfiguration.Builder setRotationRange(@FloatRange float rotationRange) {
      this.rotationRange = rotationRange;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setSaturation(@FloatRange float saturation) {
      this.saturation = saturation;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setSaturationRange(@FloatRange float saturationRange) {
      this.saturationRange = saturationRange;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setConstantSaturation(boolean constantSaturation) {
      this.constantSaturation = constantSaturation;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setBrightness(@FloatRange float brightness) {
      this.brightness = brightness;
      return this;
    }
    /**
     * Saturation range comes from the caller through setSaturationRange, but brightness range is
     * only available at the fixed value 1.0.
     */
    @Override
    public final SmokeConfiguration.Builder setDefaultBrightnessRange() {
      this.brightnessRange = 1.0f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setConstantBrightness(boolean constantBrightness) {
      this.constantBrightness = constantBrightness;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setDefaultFadeThreshold() {
      this.fadeThreshold = 0.7f;
      return this;
    }
    @Override
    public final SmokeConfiguration.Builder setOpacity(@FloatRange float opacity) {
      this.opacity = opacity;
      return this;
    }
    @Override
    public final SmokeConfiguration build() {
      // Names of unset properties are appended with a leading space. For example, if only
      // speedFactor and opacity were never set, the message reads "Missing required properties:
      // speedFactor opacity".
      String missing = "";
      if (this.shardTypeCount == null) {
        missing += " shardTypeCount";
      }
      if (this.initialSize == null) {
        missing += " initialSize";
      }
      if (this.speedFactor == null) {
        missing += " speedFactor";
      }
      if (this.maxDensity == null) {
        missing += " maxDensity";
      }
      if (this.nominalDepth == null) {
        missing += " nominalDepth";
      }
      if (this.scaleRatio == null) {
        missing += " scaleRatio";
      }
      if (this.direction == null) {
        missing += " direction";
      }
      if (this.rotation == null) {
        missing += " rotation";
      }
      if (this.rotationRange == null) {
        missing += "";
      }
      if (this.saturation == null) {
        missing += " saturation";
      }
      if (this.saturationRange == null) {
        missing += " saturationRange";
      }
      if (this.constantSaturation == null) {
        missing += " constantSaturation";
      }
      if (this.brightness == null) {
        missing += " brightness";
      }
      if (this.brightnessRange == null) {
        missing += " brightnessRange";
      }
      if (this.constantBrightness == null) {
        missing += " constantBrightness";
      }
      if (this.fadeThreshold == null) {
        missing += " fadeThreshold";
      }
      if (this.opacity == null) {
        missing += " opacity";
      }
      // Throws only when at least one name was appended. The fields are left untouched either way,
      // so the caller can set the missing ones and call build() again.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each boxed field is unboxed here in the same order as the constructor's parameter list.
      // Reordering one side without the other would silently swap values of the same type, such as
      // initialSize and speedFactor.
      return new AutoValue_SmokeConfiguration(
          this.shardTypeCount,
          this.initialSize,
          this.speedFactor,
          this.maxDensity,
          this.nominalDepth,
          this.scaleRatio,
          this.direction,
          this.rotation,
          this.rotationRange,
          this.saturation,
          this.saturationRange,
          this.constantSaturation,
          this.brightness,
          this.brightnessRange,
          this.constantBrightness,
          this.fadeThreshold,
          this.opacity);
    }
  }

}
