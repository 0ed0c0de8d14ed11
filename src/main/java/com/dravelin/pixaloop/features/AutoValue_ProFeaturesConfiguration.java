/*
 * Holds which features are marked pro: sixteen values, made of five animate flags, ten sets of
 * names and an adjust flag, built through a nested Builder. The Builder keeps values in nullable
 * fields. Its build() checks that every value is present and then passes them all to the
 * constructor. toBuilder() seeds a new Builder from an existing instance, so a caller can change a
 * few values and rebuild. equals and hashCode read the same sixteen values in the same order, so
 * equal instances hash alike.
 */
package com.dravelin.pixaloop.features;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import unnamed.Strings;
import unnamed.ToStringHelper;

/**
 * Values are stored once in final fields and each getter returns its field unchanged. The
 * constructor does no null checks, so non-null values depend on callers going through
 * Builder.build().
 */
final class AutoValue_ProFeaturesConfiguration extends ProFeaturesConfiguration {

  /**
   * The five animate flags and adjustPro are primitives, so they can never be null here; only the
   * Builder can represent an unset value.
   */
  public final boolean animatePathPro;

  public final boolean animateAnchorPro;

  public final boolean animateGeometricPro;

  public final boolean animateSpeedPro;

  public final boolean animateLoopPro;

  /**
   * Each name set is an ImmutableSet, so its contents cannot change after construction, and equals
   * compares by membership, not by insertion order.
   */
  public final ImmutableSet<String> proSkies;

  public final ImmutableSet<String> proOverlays;

  public final ImmutableSet<String> proElements;

  public final ImmutableSet<String> proCameraFx;

  public final ImmutableSet<String> proAmbientSounds;

  public final ImmutableSet<String> proMusic;

  public final ImmutableSet<String> proEffects;

  public final ImmutableSet<String> proSparkles;

  public final ImmutableSet<String> proSmoke;

  public final ImmutableSet<String> proFilters;

  public final boolean adjustPro;

  public AutoValue_ProFeaturesConfiguration(
      boolean animatePathPro,
      boolean animateAnchorPro,
      boolean animateGeometricPro,
      boolean animateSpeedPro,
      boolean animateLoopPro,
      ImmutableSet<String> proSkies,
      ImmutableSet<String> proOverlays,
      ImmutableSet<String> proElements,
      ImmutableSet<String> proCameraFx,
      ImmutableSet<String> proAmbientSounds,
      ImmutableSet<String> proMusic,
      ImmutableSet<String> proEffects,
      ImmutableSet<String> proSparkles,
      ImmutableSet<String> proSmoke,
      ImmutableSet<String> proFilters,
      boolean adjustPro) {
    this.animatePathPro = animatePathPro;
    this.animateAnchorPro = animateAnchorPro;
    this.animateGeometricPro = animateGeometricPro;
    this.animateSpeedPro = animateSpeedPro;
    this.animateLoopPro = animateLoopPro;
    this.proSkies = proSkies;
    this.proOverlays = proOverlays;
    this.proElements = proElements;
    this.proCameraFx = proCameraFx;
    this.proAmbientSounds = proAmbientSounds;
    this.proMusic = proMusic;
    this.proEffects = proEffects;
    this.proSparkles = proSparkles;
    this.proSmoke = proSmoke;
    this.proFilters = proFilters;
    this.adjustPro = adjustPro;
  }

  @Override
  public boolean getAnimatePathPro() {
    return animatePathPro;
  }

  @Override
  public boolean getAnimateAnchorPro() {
    return animateAnchorPro;
  }

  @Override
  public boolean getAnimateGeometricPro() {
    return animateGeometricPro;
  }

  @Override
  public boolean getAnimateSpeedPro() {
    return animateSpeedPro;
  }

  @Override
  public boolean getAnimateLoopPro() {
    return animateLoopPro;
  }

  @Override
  public ImmutableSet<String> getProSkies() {
    return proSkies;
  }

  @Override
  public ImmutableSet<String> getProOverlays() {
    return proOverlays;
  }

  @Override
  public ImmutableSet<String> getProElements() {
    return proElements;
  }

  @Override
  public ImmutableSet<String> getProCameraFx() {
    return proCameraFx;
  }

  @Override
  public ImmutableSet<String> getProAmbientSounds() {
    return proAmbientSounds;
  }

  @Override
  public ImmutableSet<String> getProMusic() {
    return proMusic;
  }

  @Override
  public ImmutableSet<String> getProEffects() {
    return proEffects;
  }

  @Override
  public ImmutableSet<String> getProSparkles() {
    return proSparkles;
  }

  @Override
  public ImmutableSet<String> getProSmoke() {
    return proSmoke;
  }

  @Override
  public ImmutableSet<String> getProFilters() {
    return proFilters;
  }

  @Override
  public boolean getAdjustPro() {
    return adjustPro;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order. The last value, adjustPro, and the closing brace are
    // handed to ToStringHelper.appendTail instead of being appended in the chain.
    return ToStringHelper.appendTail(
        Strings.newBuilder("ProFeaturesConfiguration{animatePathPro=")
            .append(animatePathPro)
            .append(", animateAnchorPro=")
            .append(animateAnchorPro)
            .append(", animateGeometricPro=")
            .append(animateGeometricPro)
            .append(", animateSpeedPro=")
            .append(animateSpeedPro)
            .append(", animateLoopPro=")
            .append(animateLoopPro)
            .append(", proSkies=")
            .append(proSkies)
            .append(", proOverlays=")
            .append(proOverlays)
            .append(", proElements=")
            .append(proElements)
            .append(", proCameraFx=")
            .append(proCameraFx)
            .append(", proAmbientSounds=")
            .append(proAmbientSounds)
            .append(", proMusic=")
            .append(proMusic)
            .append(", proEffects=")
            .append(proEffects)
            .append(", proSparkles=")
            .append(proSparkles)
            .append(", proSmoke=")
            .append(proSmoke)
            .append(", proFilters=")
            .append(proFilters)
            .append(", adjustPro="),
        adjustPro,
        "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ProFeaturesConfiguration, not only this class, and reads the other side through
    // its getters, so another implementation with equal values compares equal.
    if (o instanceof ProFeaturesConfiguration) {
      ProFeaturesConfiguration that = (ProFeaturesConfiguration) o;
      // Booleans compare with == and sets with equals, and the && chain stops at the first
      // differing field. The sets are dereferenced without a null check; build() guarantees they
      // are non-null.
      return this.animatePathPro == that.getAnimatePathPro()
          && this.animateAnchorPro == that.getAnimateAnchorPro()
          && this.animateGeometricPro == that.getAnimateGeometricPro()
          && this.animateSpeedPro == that.getAnimateSpeedPro()
          && this.animateLoopPro == that.getAnimateLoopPro()
          && this.proSkies.equals(that.getProSkies())
          && this.proOverlays.equals(that.getProOverlays())
          && this.proElements.equals(that.getProElements())
          && this.proCameraFx.equals(that.getProCameraFx())
          && this.proAmbientSounds.equals(that.getProAmbientSounds())
          && this.proMusic.equals(that.getProMusic())
          && this.proEffects.equals(that.getProEffects())
          && this.proSparkles.equals(that.getProSparkles())
          && this.proSmoke.equals(that.getProSmoke())
          && this.proFilters.equals(that.getProFilters())
          && this.adjustPro == that.getAdjustPro();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the running value by 1000003 and then XORs in that
    // field's hash. With animatePathPro true, after the first two steps h$ is 1000003 ^ 1231 =
    // 1001100. Later multiplications overflow and wrap, which only scrambles the bits further.
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= animatePathPro ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= animateAnchorPro ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= animateGeometricPro ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= animateSpeedPro ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= animateLoopPro ? 1231 : 1237;
    h$ *= 1000003;
    // Set hash codes follow the Set contract, the sum of the element hashes, so two sets with the
    // same members hash the same whatever their order.
    h$ ^= proSkies.hashCode();
    h$ *= 1000003;
    h$ ^= proOverlays.hashCode();
    h$ *= 1000003;
    h$ ^= proElements.hashCode();
    h$ *= 1000003;
    h$ ^= proCameraFx.hashCode();
    h$ *= 1000003;
    h$ ^= proAmbientSounds.hashCode();
    h$ *= 1000003;
    h$ ^= proMusic.hashCode();
    h$ *= 1000003;
    h$ ^= proEffects.hashCode();
    h$ *= 1000003;
    h$ ^= proSparkles.hashCode();
    h$ *= 1000003;
    h$ ^= proSmoke.hashCode();
    h$ *= 1000003;
    h$ ^= proFilters.hashCode();
    h$ *= 1000003;
    h$ ^= adjustPro ? 1231 : 1237;
    return h$;
  }

  @Override
  public ProFeaturesConfiguration.Builder toBuilder() {
    // Copies every value into a fresh Builder, so changes made through it never affect this
    // instance.
    return new AutoValue_ProFeaturesConfiguration.Builder(this);
  }

  /**
   * Boxed Boolean fields let null mean "not yet set", which build() checks for. The fields are
   * public, so they can also be assigned directly.
   */
  public static final class Builder extends ProFeaturesConfiguration.Builder {
    public Boolean animatePathPro;
    public Boolean animateAnchorPro;
    public Boolean animateGeometricPro;
    public Boolean animateSpeedPro;
    public Boolean animateLoopPro;
    public ImmutableSet<String> proSkies;
    public ImmutableSet<String> proOverlays;
    public ImmutableSet<String> proElements;
    public ImmutableSet<String> proCameraFx;
    public ImmutableSet<String> proAmbientSounds;
    public ImmutableSet<String> proMusic;
    public ImmutableSet<String> proEffects;
    public ImmutableSet<String> proSparkles;
    public ImmutableSet<String> proSmoke;
    public ImmutableSet<String> proFilters;
    public Boolean adjustPro;
    public Builder() {
    }
    /**
     * Fills every field from the source, so build() on a builder made this way passes its checks
     * unless a field is later set to null.
     */
    public Builder(ProFeaturesConfiguration source) {
      this.animatePathPro = source.getAnimatePathPro();
      this.animateAnchorPro = source.getAnimateAnchorPro();
      this.animateGeometricPro = source.getAnimateGeometricPro();
      this.animateSpeedPro = source.getAnimateSpeedPro();
      this.animateLoopPro = source.getAnimateLoopPro();
      this.proSkies = source.getProSkies();
      this.proOverlays = source.getProOverlays();
      this.proElements = source.getProElements();
      this.proCameraFx = source.getProCameraFx();
      this.proAmbientSounds = source.getProAmbientSounds();
      this.proMusic = source.getProMusic();
      this.proEffects = source.getProEffects();
      this.proSparkles = source.getProSparkles();
      this.proSmoke = source.getProSmoke();
      this.proFilters = source.getProFilters();
      this.adjustPro = source.getAdjustPro();
    }
    @Override
    public ProFeaturesConfiguration.Builder setProSkies(ImmutableSet<String> proSkies) {
      // Rejects null immediately with a message naming the property, rather than leaving it for
      // build() to report.
      if (proSkies == null) {
        throw new NullPointerException("Null proSkies");
      }
      this.proSkies = proSkies;
      return this;
    }
    @Override
    public ProFeaturesConfiguration.Builder setProOverlays(Set<String> proOverlays) {
      // Takes any Set and stores it through ImmutableSet.copyOf. That call throws
      // NullPointerException for a null set or a null element.
      this.proOverlays = ImmutableSet.copyOf(proOverlays);
      return this;
    }
    @Override
    public ProFeaturesConfiguration.Builder setProElements(Set<String> proElements) {
      // Same handling as setProOverlays: any Set is accepted and turned into an ImmutableSet.
      this.proElements = ImmutableSet.copyOf(proElements);
      return this;
    }
    @Override
    public ProFeaturesConfiguration build() {
      // Collects the names of all unset properties instead of failing on the first one. The first
      // check assigns, since missing starts empty; later ones append with a leading space.
      String missing = "";
      if (this.animatePathPro == null) {
        missing = " animatePathPro";
      }
      if (this.animateAnchorPro == null) {
        missing = missing + " animateAnchorPro";
      }
      if (this.animateGeometricPro == null) {
        missing = missing + " animateGeometricPro";
      }
      if (this.animateSpeedPro == null) {
        missing = missing + " animateSpeedPro";
      }
      if (this.animateLoopPro == null) {
        missing = missing + " animateLoopPro";
      }
      if (this.proSkies == null) {
        missing = missing + " proSkies";
      }
      if (this.proOverlays == null) {
        missing = missing + " proOverlays";
      }
      if (this.proElements == null) {
        missing = missing + " proElements";
      }
      if (this.proCameraFx == null) {
        missing = missing + " proCameraFx";
      }
      if (this.proAmbientSounds == null) {
        missing = missing + " proAmbientSounds";
      }
      if (this.proMusic == null) {
        missing = missing + " proMusic";
      }
      if (this.proEffects == null) {
        missing = missing + " proEffects";
      }
      if (this.proSparkles == null) {
        missing = missing + " proSparkles";
      }
      if (this.proSmoke == null) {
        missing = missing + " proSmoke";
      }
      if (this.proFilters == null) {
        missing = missing + " proFilters";
      }
      if (this.adjustPro == null) {
        missing = missing + " adjustPro";
      }
      // If only proSkies and adjustPro are unset, this throws "Missing required properties:
      // proSkies adjustPro".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Boolean fields cannot throw here, because every null was rejected above.
      return new AutoValue_ProFeaturesConfiguration(
          this.animatePathPro,
          this.animateAnchorPro,
          this.animateGeometricPro,
          this.animateSpeedPro,
          this.animateLoopPro,
          this.proSkies,
          this.proOverlays,
          this.proElements,
          this.proCameraFx,
          this.proAmbientSounds,
          this.proMusic,
          this.proEffects,
          this.proSparkles,
          this.proSmoke,
          this.proFilters,
          this.adjustPro);
    }
  }

}
