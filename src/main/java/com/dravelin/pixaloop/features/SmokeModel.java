/*
 * Holds the user's smoke effect settings as an immutable AutoValue value: an optional effect id,
 * five tuned scalars, a normalized center and a list of strokes. Instances come from
 * createDefaultBuilder or toBuilder, and build rejects any value outside its allowed range. The
 * effect id is the key into two static tables, one giving a texture asset path and one the
 * renderer's SmokeConfiguration. configuration() reads the second table, while hasEffect only
 * inspects the id.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.dravelin.pixaloop.render.smoke.SmokeConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** Smoke model class containing all smoke values and smoke configuration. */
@AutoValue
public abstract class SmokeModel implements ActivableFeature {

  /** Returns the smoke effect id. */
  public abstract Optional<String> effectId();

  /**
   * Kept in 0 to 1 by build; defaults to 0.8.
   */
  @FloatRange
  public abstract float speed();

  /**
   * Kept in 0 to 1 by build; defaults to 0.25.
   */
  @FloatRange
  public abstract float grain();

  /**
   * Kept in 0 to 1 by build; defaults to fully opaque, 1.
   */
  @FloatRange
  public abstract float opacity();

  /**
   * The only signed scalar: build accepts -1 to 1, and the default is 0.
   */
  @FloatRange
  public abstract float drift();

  /**
   * Kept in 0 to 1 by build; defaults to 1.
   */
  @FloatRange
  public abstract float softness();

  /**
   * Normalized point whose x and y are each checked to lie in 0 to 1; defaults to defaultCenter,
   * (0.75, 0.5).
   */
  public abstract PointF center();

  /** Returns the strokes. */
  public abstract ImmutableList<StrokeData> strokes();

  /**
   * Returns the renderer settings for the current effect, or null when no effect id is set or the
   * id is not a key of smokeConfigurations.
   */
  @Nullable
  public final SmokeConfiguration configuration() {
    // An empty id means no smoke was chosen, so there is nothing to look up.
    if (!effectId().isPresent()) {
      return null;
    }
    // ImmutableMap.get yields null for ids without an entry, including "effects_none", so callers
    // must handle null even when an id is present.
    return smokeConfigurations.get(effectId().get());
  }

  /**
   * True only for a present id other than the "effects_none" sentinel; an id missing from the
   * tables still counts as an effect here, although configuration() returns null for it.
   */
  public final boolean hasEffect() {
    return effectId().isPresent() && !effectId().get().equals("effects_none");
  }

  /** Creates a builder for this class. */
  public static Builder createDefaultBuilder() {
    // Starts from the default values below and leaves effectId unset, so the AutoValue Optional
    // property builds as empty, which makes hasEffect false and configuration null. Every default
    // passes the range checks in build.
    return new $AutoValue_SmokeModel.Builder()
        .speed(0.8f)
        .grain(0.25f)
        .opacity(1f)
        .drift(0f)
        .softness(1f)
        .center(defaultCenter)
        .strokes(Collections.emptyList());
  }

  /** Returns a builder for this class. */
  public abstract Builder toBuilder();

  /**
   * Generated by AutoValue; build is the validated entry point and autoBuild the raw one.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * A null id is stored as an empty Optional, the same as never setting it.
     */
    public abstract Builder effectId(@Nullable String id);

    /**
     * Accepts any float; the 0 to 1 check happens only in build.
     */
    public abstract Builder speed(float speedValue);

    public abstract Builder grain(float grain);

    public abstract Builder opacity(float opacity);

    public abstract Builder drift(float drift);

    public abstract Builder softness(float softness);

    /** The location of smoke, in normalized coordinates. */
    public abstract Builder center(PointF center);

    /**
     * Defaults to an empty list in createDefaultBuilder.
     */
    public abstract Builder strokes(List<StrokeData> strokes);

    /**
     * Builds without any range check; go through build so invalid values are rejected.
     */
    public abstract SmokeModel autoBuild();

    /**
     * Builds the value first and then checks every scalar and both center coordinates.
     * Preconditions.checkArgument throws IllegalArgumentException on the first value out of range.
     * For example, speed 1.2 or a center x of -0.1 fails, while drift -0.5 passes.
     */
    public final SmokeModel build() {
      final SmokeModel model = autoBuild();

      Preconditions.checkArgument(0.0f <= model.speed() && model.speed() <= 1.0f);
      Preconditions.checkArgument(0.0f <= model.grain() && model.grain() <= 1.0f);
      Preconditions.checkArgument(0.0f <= model.opacity() && model.opacity() <= 1.0f);
      // Drift is the one bound that allows negatives, from -1 to 1.
      Preconditions.checkArgument(-1.0f <= model.drift() && model.drift() <= 1.0f);
      Preconditions.checkArgument(0.0f <= model.softness() && model.softness() <= 1.0f);
      // Center coordinates are checked per axis, so (0.75, 0.5) passes and (1.5, 0.5) fails on x.
      Preconditions.checkArgument(0.0f <= model.center().x && model.center().x <= 1.0f);
      Preconditions.checkArgument(0.0f <= model.center().y && model.center().y <= 1.0f);

      return model;
    }
  }

  /** Default position for the smoke */
  public static final PointF defaultCenter = new PointF(0.75f, 0.5f);

  /**
   * Maps each smoke effect id to a texture asset path. The eleven ids share just two texture files
   * in no regular alternation. buildOrThrow fails class initialization if a key is repeated, and
   * "effects_none" has no entry.
   */
  public static final ImmutableMap<String, String> smokeTextures =
      ImmutableMap.<String, String>builder()
          .put("effects_smoke_01", "smoke/pl_SH01.png")
          .put("effects_smoke_02", "smoke/pl_SH02.png")
          .put("effects_smoke_03", "smoke/pl_SH01.png")
          .put("effects_smoke_04", "smoke/pl_SH02.png")
          .put("effects_smoke_05", "smoke/pl_SH01.png")
          .put("effects_smoke_06", "smoke/pl_SH02.png")
          .put("effects_smoke_07", "smoke/pl_SH01.png")
          .put("effects_smoke_08", "smoke/pl_SH01.png")
          .put("effects_smoke_09", "smoke/pl_SH02.png")
          .put("effects_smoke_10", "smoke/pl_SH01.png")
          .put("effects_smoke_11", "smoke/pl_SH02.png")
          .buildOrThrow();

  /**
   * Per-effect renderer settings keyed by the same eleven ids as smokeTextures. Each entry takes
   * the builder's defaults for shard count, initial size, density, depth, scale ratio, direction,
   * rotation, brightness range and fade threshold. It explicitly sets the speed factor, rotation
   * range, saturation and its range, brightness, whether saturation and brightness stay constant,
   * and opacity. For example, effects_smoke_02 to 04 all set saturation 0 with constant saturation
   * and differ only in speed factor, brightness and opacity.
   */
  public static final ImmutableMap<String, SmokeConfiguration> smokeConfigurations =
      ImmutableMap.<String, SmokeConfiguration>builder()
          .put(
              "effects_smoke_01",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.43f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.08f)
                  .setSaturation(1.0f)
                  .setSaturationRange(0.9f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_02",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.43f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.f)
                  .setSaturation(0f)
                  .setSaturationRange(0f)
                  .setConstantSaturation(true)
                  .setBrightness(1.f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(false)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_03",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.f)
                  .setSaturation(0f)
                  .setSaturationRange(0f)
                  .setConstantSaturation(true)
                  .setBrightness(0.5f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(false)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_04",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.43f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.f)
                  .setSaturation(0f)
                  .setSaturationRange(0f)
                  .setConstantSaturation(true)
                  .setBrightness(0.2f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(false)
                  .setDefaultFadeThreshold()
                  .setOpacity(1f)
                  .build())
          .put(
              "effects_smoke_05",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.72f)
                  .setSaturation(1.0f)
                  .setSaturationRange(0.9f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_06",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.43f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.88f)
                  .setSaturation(0.9f)
                  .setSaturationRange(1.0f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_07",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.f)
                  .setSaturation(1.0f)
                  .setSaturationRange(0.68f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_08",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.15f)
                  .setSaturation(1.0f)
                  .setSaturationRange(0.9f)
                  .setConstantSaturation(false)
                  .setBrightness(0.92f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_09",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.43f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.51f)
                  .setSaturation(1.0f)
                  .setSaturationRange(0.9f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_10",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.56f)
                  .setSaturation(1.0f)
                  .setSaturationRange(1.2f)
                  .setConstantSaturation(false)
                  .setBrightness(1.0f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .put(
              "effects_smoke_11",
              SmokeConfiguration.builder()
                  .setDefaultShardTypeCount()
                  .setDefaultInitialSize()
                  .setSpeedFactor(0.53f)
                  .setDefaultMaxDensity()
                  .setDefaultNominalDepth()
                  .setDefaultScaleRatio()
                  .setDefaultDirection()
                  .setDefaultRotation()
                  .setRotationRange(0.38f)
                  .setSaturation(1.0f)
                  .setSaturationRange(1.2f)
                  .setConstantSaturation(true)
                  .setBrightness(0.8f)
                  .setDefaultBrightnessRange()
                  .setConstantBrightness(true)
                  .setDefaultFadeThreshold()
                  .setOpacity(0.8f)
                  .build())
          .buildOrThrow();
}
