/*
 * Immutable AutoValue value for sparkle settings: an optional effect id, size, density, integer
 * frequency, opacity and strokes, with build enforcing each range. Static tables keyed by effect
 * id give a texture path, the renderer's SparklesConfiguration and a preset builder. forEffectId
 * turns an id into its preset model, which the long-click handlers in SparklesFeatureTree use to
 * restore defaults.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.dravelin.common.render.gpu.Vector3;
import com.dravelin.pixaloop.render.sparkles.SparklesConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/** Sparkles model class containing all sparkle values and sparkle configuration. */
@AutoValue
public abstract class SparklesModel implements ActivableFeature {

  /** Returns the sparkles effect id. */
  public abstract Optional<String> effectId();

  /**
   * Checked by build to lie in 0 to 1; defaults to 0.5.
   */
  @FloatRange
  public abstract float size();

  /**
   * Checked by build to lie in 0 to 1; defaults to 0.5.
   */
  @FloatRange
  public abstract float density();

  /**
   * Integer checked in 0 to 10; UI code shows it divided by 100.
   */
  @IntRange
  public abstract int frequency();

  /**
   * Checked in 0 to 1 and set to 1 by default, while every preset sets a lower value between 0.05
   * and 0.5.
   */
  @FloatRange
  public abstract float opacity();

  /** Returns the strokes. */
  public abstract ImmutableList<StrokeData> strokes();

  /**
   * Null when no id is set or when the id has no entry, such as "effects_none".
   */
  @Nullable
  public final SparklesConfiguration configuration() {
    if (!effectId().isPresent()) {
      return null;
    }
    return sparkleConfigurations.get(effectId().get());
  }

  /**
   * True for any present id except "effects_none", even one missing from the tables.
   */
  public final boolean hasEffect() {
    return effectId().isPresent() && !effectId().get().equals("effects_none");
  }

  /** Returns a builder for this class*/
  public abstract Builder toBuilder();

  /**
   * Generic defaults with no effect id. forEffectId returns these for null or "effects_none", and
   * every preset in defaultModels starts from them.
   */
  public static Builder createDefaultBuilder() {
    return new $AutoValue_SparklesModel.Builder()
        .size(0.5f)
        .frequency(2)
        .density(0.5f)
        .opacity(1f)
        .strokes(Collections.emptyList());
  }

  @AutoValue.Builder
  public abstract static class Builder {
    /**
     * A null id is stored as an empty Optional.
     */
    public abstract Builder effectId(@Nullable String id);

    public abstract Builder size(float size);

    public abstract Builder frequency(int frequency);

    public abstract Builder density(float density);

    public abstract Builder opacity(float opacity);

    public abstract Builder strokes(List<StrokeData> strokes);

    /**
     * Builds with no range checks; use build instead.
     */
    public abstract SparklesModel autoBuild();

    /**
     * Validates after building and throws IllegalArgumentException for the first field out of
     * range; for example, frequency 11 or size -0.1 fails.
     */
    public final SparklesModel build() {
      final SparklesModel model = autoBuild();
      Preconditions.checkArgument(0.0f <= model.size() && model.size() <= 1.0f);
      Preconditions.checkArgument(0 <= model.frequency() && model.frequency() <= 10);
      Preconditions.checkArgument(0.0f <= model.density() && model.density() <= 1.0f);
      Preconditions.checkArgument(0.0f <= model.opacity() && model.opacity() <= 1.0f);
      return model;
    }
  }

  /**
   * Maps five effect ids to texture paths, and unlike the smoke table no two ids share a file.
   */
  public static final ImmutableMap<String, String> sparkleTextures =
      ImmutableMap.<String, String>builder()
          .put("effects_sp01", "sparkle/pl_sparkle_sh01.png")
          .put("effects_sp02", "sparkle/pl_sparkle_sh02.png")
          .put("effects_sp03", "sparkle/pl_sparkle_sh03.png")
          .put("effects_sp04", "sparkle/pl_sparkle_sh04.png")
          .put("effects_sp05", "sparkle/pl_sparkle_sh05.png")
          .buildOrThrow();

  /**
   * Every entry keeps the builder defaults except color, a three-component Vector3; effects_sp03
   * and effects_sp05 carry the same color.
   */
  public static final ImmutableMap<String, SparklesConfiguration> sparkleConfigurations =
      ImmutableMap.<String, SparklesConfiguration>builder()
          .put(
              "effects_sp01",
              SparklesConfiguration.builder()
                  .setDefaultTypeCount()
                  .setDefaultMinSize()
                  .setDefaultMaxSize()
                  .setDefaultDensity()
                  .setDefaultMaxFrequency()
                  .setColor(new Vector3(0.8f, 0.5f, 0.2f))
                  .build())
          .put(
              "effects_sp02",
              SparklesConfiguration.builder()
                  .setDefaultTypeCount()
                  .setDefaultMinSize()
                  .setDefaultMaxSize()
                  .setDefaultDensity()
                  .setDefaultMaxFrequency()
                  .setColor(new Vector3(1.0f, 0.851f, 0.247f))
                  .build())
          .put(
              "effects_sp03",
              SparklesConfiguration.builder()
                  .setDefaultTypeCount()
                  .setDefaultMinSize()
                  .setDefaultMaxSize()
                  .setDefaultDensity()
                  .setDefaultMaxFrequency()
                  .setColor(new Vector3(0.0f, 0.5f, 1.0f))
                  .build())
          .put(
              "effects_sp04",
              SparklesConfiguration.builder()
                  .setDefaultTypeCount()
                  .setDefaultMinSize()
                  .setDefaultMaxSize()
                  .setDefaultDensity()
                  .setDefaultMaxFrequency()
                  .setColor(new Vector3(0.37f, 0.6863f, 1.0f))
                  .build())
          .put(
              "effects_sp05",
              SparklesConfiguration.builder()
                  .setDefaultTypeCount()
                  .setDefaultMinSize()
                  .setDefaultMaxSize()
                  .setDefaultDensity()
                  .setDefaultMaxFrequency()
                  .setColor(new Vector3(0.0f, 0.5f, 1.0f))
                  .build())
          .buildOrThrow();

  /**
   * Preset builders per id, each already carrying its effect id and tuned density, size, frequency
   * and opacity, all inside the build ranges. The map holds builders rather than models, so
   * forEffectId calls build on the stored builder each time.
   */
  public static final ImmutableMap<String, Builder> defaultModels =
      ImmutableMap.<String, Builder>builder()
          .put("effects_sp01", createDefaultBuilder().effectId("effects_sp01")
              .density(0.45f).size(0.3f).frequency(2).opacity(0.11f))
          .put("effects_sp02", createDefaultBuilder().effectId("effects_sp02")
              .density(0.06f).size(0.35f).frequency(2).opacity(0.5f))
          .put("effects_sp03", createDefaultBuilder().effectId("effects_sp03")
              .density(0.07f).size(0.16f).frequency(2).opacity(0.05f))
          .put("effects_sp04", createDefaultBuilder().effectId("effects_sp04")
              .density(0.07f).size(0.23f).frequency(5).opacity(0.11f))
          .put("effects_sp05", createDefaultBuilder().effectId("effects_sp05")
              .density(0.8f).size(0.12f).frequency(5).opacity(0.05f))
          .buildOrThrow();
  /**
   * Returns the default sparkle model for the given effect id, or the "no effect" model when the
   * id is null or "effects_none".
   */
  public static SparklesModel forEffectId(@Nullable String effectId) {
    // Both inputs mean no effect, so the generic defaults are returned with an empty effect id.
    if (effectId == null || effectId.equals("effects_none")) {
      return createDefaultBuilder().build();
    }
    // An id outside the five keys makes get return null, and the build call then throws
    // NullPointerException, so callers must pass a known id.
    return defaultModels.get(effectId).build();
  }
}
