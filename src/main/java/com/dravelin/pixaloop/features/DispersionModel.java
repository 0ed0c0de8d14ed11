/*
 * Immutable settings for a dispersion effect: a normalized center point, four fractional sliders,
 * an optional effect id and a list of strokes, plus two static lookup tables keyed by effect id.
 * newBuilder fills every property except the effect id with defaults. Builder.build runs the
 * generated buildUnchecked and then rejects any slider or center coordinate outside 0 to 1. The
 * effect id links a model to the tables: hasActiveEffect tests it against the "effects_none"
 * value, and getParticlesConfiguration looks it up in particlesConfigurations. Both tables are
 * built once during class initialization and hold the same seventeen ids.
 */
package com.dravelin.pixaloop.features;

import android.graphics.PointF;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.dravelin.pixaloop.render.dispresion.ParticlesConfiguration;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * AutoValue generates the concrete subclass and its Builder, and instances come from newBuilder or
 * toBuilder followed by build.
 */
@AutoValue
public abstract class DispersionModel implements ActivableFeature {

  /**
   * Default center at x 0.75 and y 0.5, both inside the 0 to 1 range that build checks.
   */
  public static final PointF defaultCenter = new PointF(0.75F, 0.5F);

  /**
   * Presets every property except the effect id, so calling build right away yields a model with
   * no effect, for which hasActiveEffect is false and getParticlesConfiguration returns null.
   */
  public static DispersionModel.Builder newBuilder() {
    return new $AutoValue_DispersionModel.Builder()
        .setOpacity(0.5F) //50%
        .setFalloff(0.25F) // 25%
        .setSpread(0.5F) //50%
        .setRandomness(1.0F) // 100%
        .setCenter(defaultCenter) //effect default location on the center right
        .setStrokes(Collections.emptyList());
  }

  /**
   * Kept in normalized units, and build throws if x or y falls outside 0 to 1.
   */
  public abstract PointF getCenter();

  /**
   * This and the three slider values below share the 0 to 1 range enforced in build, not by this
   * annotation.
   */
  @FloatRange
  public abstract float getOpacity();

  @FloatRange
  public abstract float getFalloff();

  @FloatRange
  public abstract float getSpread();

  @FloatRange
  public abstract float getRandomness();

  /**
   * Empty when no id was set or when null was passed to setEffectId.
   */
  public abstract Optional<String> getEffectId();

  public abstract ImmutableList<StrokeData> getStrokes();

  /**
   * Changes made through the returned builder pass the same range checks again when build is
   * called, but not when buildUnchecked is called.
   */
  public abstract DispersionModel.Builder toBuilder();

  /**
   * True only for a present id other than "effects_none". An id missing from
   * particlesConfigurations still counts as active, so a caller may get true here and null from
   * getParticlesConfiguration.
   */
  public final boolean hasActiveEffect() {
    return getEffectId().isPresent() && !getEffectId().get().equals("effects_none");
  }

  @Nullable
  public final ParticlesConfiguration getParticlesConfiguration() {

    // With no effect id there are no particles to configure.
    if (!getEffectId().isPresent()) {
      return null;
    }

    // ImmutableMap.get returns null for an unknown key, so "effects_none" or any id absent from
    // the table also yields null.
    return particlesConfigurations.get(getEffectId().get());
  }

  /**
   * Asset path of the particle image for each effect id; its key set matches
   * particlesConfigurations, so an id found in one table is found in the other. buildOrThrow fails
   * class initialization on a duplicate key.
   */
  public static final ImmutableMap<String, String> particleImagePaths = ImmutableMap
      .<String, String>builder()
      .put("effects_es01", "dispersion/pl_dispersion_es01.png")
      .put("effects_es02", "dispersion/pl_dispersion_es02.png")
      .put("effects_ds01", "dispersion/pl_dispersion_sh01.png")
      .put("effects_ds02", "dispersion/pl_dispersion_sh02.png")
      .put("effects_ds03", "dispersion/pl_dispersion_sh03.png")
      .put("effects_ds04", "dispersion/pl_dispersion_sh04.png")
      .put("effects_ds05", "dispersion/pl_dispersion_sh05.png")
      .put("effects_ds06", "dispersion/pl_dispersion_sh06.png")
      .put("effects_ds07", "dispersion/pl_dispersion_sh07.png")
      .put("effects_ds08", "dispersion/pl_dispersion_sh08.png")
      .put("effects_ds09", "dispersion/pl_dispersion_sh09.png")
      .put("effects_ds_hw01", "dispersion/pl_dispersion-bats.png")
      .put("effects_ds_hw02", "dispersion/pl_dispersion-spiders.png")
      .put("effects_ds_hw03", "dispersion/pl_dispersion-skulls.png")
      .put("effects_ds_hw04", "dispersion/pl_dispersion-pumpkins.png")
      .put("effects_vl01", "dispersion/pl_dispersion-valentines1.png")
      .put("effects_vl02", "dispersion/pl_dispersion-valentines2.png")
      .buildOrThrow();

  /**
   * Per-effect particle settings read by getParticlesConfiguration, assigned once in the static
   * block below.
   */
  public static final ImmutableMap<String, ParticlesConfiguration> particlesConfigurations;

  static {
    // Entries go in one at a time, each from a fresh ParticlesConfiguration builder with all four
    // fields set, so no setting carries over from the previous entry.
    ImmutableMap.Builder<String, ParticlesConfiguration> builder = ImmutableMap.builder();

    ParticlesConfiguration.Builder particlesConfigurationBuilder = ParticlesConfiguration.builder();
    // Every entry uses one shard type and a minimum shard size of 0, so entries differ only in
    // density and maximum shard size.
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.01f);
    builder.put("effects_es01", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.0139999995f);
    builder.put("effects_es02", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.008f);
    builder.put("effects_ds01", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.0139999995f);
    builder.put("effects_ds02", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.012f);
    builder.put("effects_ds03", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.015f);
    builder.put("effects_ds04", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.015f);
    builder.put("effects_ds05", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    // Lowest density in the table: 1, against the 5 that most entries use.
    particlesConfigurationBuilder.setDensity(1);
    particlesConfigurationBuilder.setShardMaxSize(0.015f);
    builder.put("effects_ds06", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(10);
    particlesConfigurationBuilder.setShardMaxSize(0.02f);
    builder.put("effects_ds07", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.012f);
    builder.put("effects_ds08", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.015f);
    builder.put("effects_ds09", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(10);
    // Largest maximum shard size in the table; the entries with density 10 (ds07 and the four
    // ds_hw ids) all use sizes of 0.02 or above.
    particlesConfigurationBuilder.setShardMaxSize(0.06f);
    builder.put("effects_ds_hw01", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(10);
    particlesConfigurationBuilder.setShardMaxSize(0.044999998f);
    builder.put("effects_ds_hw02", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(10);
    particlesConfigurationBuilder.setShardMaxSize(0.044999998f);
    builder.put("effects_ds_hw03", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(10);
    particlesConfigurationBuilder.setShardMaxSize(0.03f);
    builder.put("effects_ds_hw04", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.0075f);
    builder.put("effects_vl01", particlesConfigurationBuilder.build());

    particlesConfigurationBuilder = ParticlesConfiguration.builder();
    particlesConfigurationBuilder.setShardTypeCount(1);
    particlesConfigurationBuilder.setShardMinSize(0f);
    particlesConfigurationBuilder.setDensity(5);
    particlesConfigurationBuilder.setShardMaxSize(0.015f);
    builder.put("effects_vl02", particlesConfigurationBuilder.build());

    // A duplicate id would make buildOrThrow throw here, failing class initialization.
    particlesConfigurations = builder.buildOrThrow();
  }

  /**
   * The generated setters store values as given, and range checks happen only in build.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setCenter(PointF center);

    public abstract Builder setOpacity(float opacity);

    public abstract Builder setFalloff(float falloff);

    public abstract Builder setSpread(float spread);

    public abstract Builder setRandomness(float randomness);

    /**
     * Null clears the id, leaving getEffectId empty.
     */
    public abstract Builder setEffectId(@Nullable String ID);

    public abstract Builder setStrokes(List<StrokeData> strokes);

    /**
     * Produces the model without range checks, though AutoValue still throws if a required
     * property was never set.
     */
    public abstract DispersionModel buildUnchecked();

    /**
     * Checks run after construction, so they read the stored values. For example, an opacity of
     * 1.2 fails 1.2 <= 1.0 and throws IllegalArgumentException, and a NaN value fails both
     * comparisons and is rejected too.
     */
    public final DispersionModel build() {
      var model = buildUnchecked();
      Preconditions.checkArgument(model.getOpacity() >= 0.0f && model.getOpacity() <= 1.0f);
      Preconditions.checkArgument(model.getFalloff() >= 0.0f && model.getFalloff() <= 1.0f);
      Preconditions.checkArgument(model.getSpread() >= 0.0f && model.getSpread() <= 1.0f);
      Preconditions.checkArgument(model.getRandomness() >= 0.0f && model.getRandomness() <= 1.0f);
      // Center bounds are inclusive, so corners such as (0, 0) and (1, 1) pass.
      Preconditions.checkArgument(model.getCenter().x >= 0.0f && model.getCenter().x <= 1.0f);
      Preconditions.checkArgument(model.getCenter().y >= 0.0f && model.getCenter().y <= 1.0f);

      return model;
    }

  }

}
