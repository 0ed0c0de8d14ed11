/*
 * Describes brightness, contrast, saturation and temperature as an abstract value whose
 * implementation comes from $AutoValue_AdjustModel. Values are created through builder and copied
 * for edits through toBuilder.
 */
package com.dravelin.pixaloop.features;

/**
 * The adjust part of a session state. Every value is 0 when nothing is adjusted.
 */
public abstract class AdjustModel {
  public abstract float getBrightness();

  public abstract float getContrast();

  public abstract float getSaturation();

  public abstract float getTemperature();

  public abstract Builder toBuilder();

  public static Builder builder() {
    // All four values are preset to 0f, so build succeeds even when a caller sets none of them.
    return new $AutoValue_AdjustModel.Builder()
        .setBrightness(0f)
        .setContrast(0f)
        .setSaturation(0f)
        .setTemperature(0f);
  }

  public abstract static class Builder {
    public abstract Builder setBrightness(float brightness);

    public abstract Builder setContrast(float contrast);

    public abstract Builder setSaturation(float saturation);

    public abstract Builder setTemperature(float temperature);

    public abstract AdjustModel build();
  }
}
