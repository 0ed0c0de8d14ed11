/*
 * Holds four float image adjustments (brightness, contrast, saturation, temperature) as an
 * immutable value with field-by-field equality, hashing and text form. The Builder takes the
 * values one at a time, either from scratch or copied from an existing model by toBuilder, and
 * build() checks that all four were set before it creates the concrete subclass. Callers change a
 * model by calling toBuilder, then a setter, then build, which leaves the original untouched.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.Nullable;

/** Generated-style value implementation of {@link AdjustModel}. */
abstract class $AutoValue_AdjustModel extends AdjustModel {
  private final float brightness;
  private final float contrast;
  private final float saturation;
  private final float temperature;

  $AutoValue_AdjustModel(float brightness, float contrast, float saturation, float temperature) {
    this.brightness = brightness;
    this.contrast = contrast;
    this.saturation = saturation;
    this.temperature = temperature;
  }

  @Override
  public float getBrightness() {
    return brightness;
  }

  @Override
  public float getContrast() {
    return contrast;
  }

  @Override
  public float getSaturation() {
    return saturation;
  }

  @Override
  public float getTemperature() {
    return temperature;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdjustModel) {
      AdjustModel that = (AdjustModel) o;
      // Compares bit patterns rather than using ==, so NaN equals NaN while 0.0f and -0.0f differ.
      // This matches hashCode, and any AdjustModel implementation is compared through its getters.
      return Float.floatToIntBits(this.brightness) == Float.floatToIntBits(that.getBrightness())
          && Float.floatToIntBits(this.contrast) == Float.floatToIntBits(that.getContrast())
          && Float.floatToIntBits(this.saturation) == Float.floatToIntBits(that.getSaturation())
          && Float.floatToIntBits(this.temperature) == Float.floatToIntBits(that.getTemperature());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field, so the order of fields counts. Brightness
    // 1 with contrast 0 hashes differently from brightness 0 with contrast 1. Int overflow simply
    // wraps around.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(brightness);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(contrast);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(saturation);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(temperature);
    return h$;
  }

  @Override
  public String toString() {
    return "AdjustModel{"
        + "brightness=" + brightness + ", "
        + "contrast=" + contrast + ", "
        + "saturation=" + saturation + ", "
        + "temperature=" + temperature
        + "}";
  }

  @Override
  public AdjustModel.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Boxed Float fields start as null, which lets build() tell a property that was never set from
   * one set to 0.
   */
  static final class Builder extends AdjustModel.Builder {
    private Float brightness;
    private Float contrast;
    private Float saturation;
    private Float temperature;

    Builder() {
    }

    private Builder(AdjustModel source) {
      this.brightness = source.getBrightness();
      this.contrast = source.getContrast();
      this.saturation = source.getSaturation();
      this.temperature = source.getTemperature();
    }

    @Override
    public AdjustModel.Builder setBrightness(float brightness) {
      this.brightness = brightness;
      return this;
    }

    @Override
    public AdjustModel.Builder setContrast(float contrast) {
      this.contrast = contrast;
      return this;
    }

    @Override
    public AdjustModel.Builder setSaturation(float saturation) {
      this.saturation = saturation;
      return this;
    }

    @Override
    public AdjustModel.Builder setTemperature(float temperature) {
      this.temperature = temperature;
      return this;
    }


    @Override
    public AdjustModel build() {
      // Gathers the name of every unset property, each with a leading space. With only brightness
      // set, the message reads "Missing required properties: contrast saturation temperature".
      String missing = "";
      if (this.brightness == null) {
        missing += " brightness";
      }
      if (this.contrast == null) {
        missing += " contrast";
      }
      if (this.saturation == null) {
        missing += " saturation";
      }
      if (this.temperature == null) {
        missing += " temperature";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AdjustModel(brightness, contrast, saturation, temperature);
    }
  }
}
