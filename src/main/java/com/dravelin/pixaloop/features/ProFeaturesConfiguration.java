/*
 * Records what counts as pro. Five animate flags and an adjust flag mark whole tools, and one id
 * set per asset category marks single assets, which the pro-features detector tests for
 * membership. The public builder sets only the sky, overlay and element sets, so other values
 * change only by copying an existing instance through toBuilder.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableSet;
import java.util.Set;

/**
 * Immutable value; AutoValue_ProFeaturesConfiguration is its implementation.
 */
public abstract class ProFeaturesConfiguration {
  /**
   * Presets nothing, unlike the builders of the session models.
   */
  public static Builder builder() {
    return new AutoValue_ProFeaturesConfiguration.Builder();
  }

  public abstract boolean getAnimatePathPro();
  public abstract boolean getAnimateAnchorPro();
  public abstract boolean getAnimateGeometricPro();
  public abstract boolean getAnimateSpeedPro();
  public abstract boolean getAnimateLoopPro();
  public abstract ImmutableSet<String> getProSkies();
  public abstract ImmutableSet<String> getProOverlays();
  public abstract ImmutableSet<String> getProElements();
  public abstract ImmutableSet<String> getProCameraFx();
  public abstract ImmutableSet<String> getProAmbientSounds();
  public abstract ImmutableSet<String> getProMusic();
  public abstract ImmutableSet<String> getProEffects();
  public abstract ImmutableSet<String> getProSparkles();
  public abstract ImmutableSet<String> getProSmoke();
  public abstract ImmutableSet<String> getProFilters();
  public abstract boolean getAdjustPro();
  public abstract ProFeaturesConfiguration.Builder toBuilder();

  public abstract static class Builder {
    public abstract ProFeaturesConfiguration.Builder setProSkies(ImmutableSet<String> proSkies);
    /**
     * Takes any Set here, while setProSkies asks for an ImmutableSet.
     */
    public abstract ProFeaturesConfiguration.Builder setProOverlays(Set<String> proOverlays);
    public abstract ProFeaturesConfiguration.Builder setProElements(Set<String> proElements);
    public abstract ProFeaturesConfiguration build();
  }
}
