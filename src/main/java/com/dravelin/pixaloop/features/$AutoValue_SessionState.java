/*
 * Holds one immutable snapshot of twelve per-feature models and provides a builder for it. The
 * Builder collects each model either as a finished value or, for ten of them, through a nested
 * builder returned by the matching xxxModelBuilder() method. build() then resolves each property,
 * fills in a default where nothing was supplied, and passes all twelve values to
 * AutoValue_SessionState. The constructor rejects null for every property, so the getters, equals,
 * hashCode and toString use the fields without null checks. toBuilder() goes the other way: it
 * copies a state's values into a fresh Builder.
 */
package com.dravelin.pixaloop.features;

/**
 * AutoValue implementation of the {@link SessionState session state} class.
 */
abstract class $AutoValue_SessionState extends SessionState {
  /**
   * Every field here is non-null once the object exists, because the constructor throws for a null
   * in any of the twelve parameters.
   */
  public final AnimateModel animateModel;

  public final SkyModel skyModel;

  public final OverlayModel overlayModel;

  /**
   * Has the same type as overlayModel but is a separate property, so equals, hashCode and the
   * builder treat the two independently.
   */
  public final OverlayModel elementModel;

  public final DispersionModel dispersionModel;

  public final SparklesModel sparklesModel;

  public final SmokeModel smokeModel;

  public final MusicModel musicModel;

  public final AudioModel audioModel;

  public final CameraFxModel cameraFxModel;

  public final FiltersModel filtersModel;

  public final AdjustModel adjustModel;

  /**
   * The checks run in parameter order, so with several nulls the exception names only the first
   * one, for example animateModel before skyModel.
   */
  public $AutoValue_SessionState(
      AnimateModel animateModel,
      SkyModel skyModel,
      OverlayModel overlayModel,
      OverlayModel elementModel,
      DispersionModel dispersionModel,
      SparklesModel sparklesModel,
      SmokeModel smokeModel,
      MusicModel musicModel,
      AudioModel audioModel,
      CameraFxModel cameraFxModel,
      FiltersModel filtersModel,
      AdjustModel adjustModel) {
    if (animateModel == null) {
      throw new NullPointerException("Null animateModel");
    }
    this.animateModel = animateModel;
    if (skyModel == null) {
      throw new NullPointerException("Null skyModel");
    }
    this.skyModel = skyModel;
    if (overlayModel == null) {
      throw new NullPointerException("Null overlayModel");
    }
    this.overlayModel = overlayModel;
    if (elementModel == null) {
      throw new NullPointerException("Null elementModel");
    }
    this.elementModel = elementModel;
    if (dispersionModel == null) {
      throw new NullPointerException("Null dispersionModel");
    }
    this.dispersionModel = dispersionModel;
    if (sparklesModel == null) {
      throw new NullPointerException("Null sparklesModel");
    }
    this.sparklesModel = sparklesModel;
    if (smokeModel == null) {
      throw new NullPointerException("Null smokeModel");
    }
    this.smokeModel = smokeModel;
    if (musicModel == null) {
      throw new NullPointerException("Null musicModel");
    }
    this.musicModel = musicModel;
    if (audioModel == null) {
      throw new NullPointerException("Null audioModel");
    }
    this.audioModel = audioModel;
    if (cameraFxModel == null) {
      throw new NullPointerException("Null cameraFxModel");
    }
    this.cameraFxModel = cameraFxModel;
    if (filtersModel == null) {
      throw new NullPointerException("Null filtersModel");
    }
    this.filtersModel = filtersModel;
    if (adjustModel == null) {
      throw new NullPointerException("Null adjustModel");
    }
    this.adjustModel = adjustModel;
  }

  /**
   * All getters return the stored reference as it is, with no copy, so callers share the same
   * model instances.
   */
  @Override
  public final AdjustModel getAdjustModel() {
    return adjustModel;
  }

  @Override
  public final AnimateModel getAnimateModel() {
    return animateModel;
  }

  @Override
  public final AudioModel getAudioModel() {
    return audioModel;
  }

  @Override
  public final CameraFxModel getCameraFxModel() {
    return cameraFxModel;
  }

  /**
   * Accepts any SessionState, not only this class, and reads the other side through its getters.
   * The && chain stops at the first unequal model, in field order.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionState) {
      SessionState that = (SessionState) o;
      return (this.animateModel.equals(that.getAnimateModel()))
           && (this.skyModel.equals(that.getSkyModel()))
           && (this.overlayModel.equals(that.getOverlayModel()))
           && (this.elementModel.equals(that.getElementModel()))
           && (this.dispersionModel.equals(that.getDispersionModel()))
           && (this.sparklesModel.equals(that.getSparklesModel()))
           && (this.smokeModel.equals(that.getSmokeModel()))
           && (this.musicModel.equals(that.getMusicModel()))
           && (this.audioModel.equals(that.getAudioModel()))
           && (this.cameraFxModel.equals(that.getCameraFxModel()))
           && (this.filtersModel.equals(that.getFiltersModel()))
           && (this.adjustModel.equals(that.getAdjustModel()));
    }
    return false;
  }

  @Override
  public final DispersionModel getDispersionModel() {
    return dispersionModel;
  }

  @Override
  public final OverlayModel getElementModel() {
    return elementModel;
  }

  @Override
  public final FiltersModel getFiltersModel() {
    return filtersModel;
  }

  /**
   * Starts at 1, then for each field in declared order multiplies by 1000003 and XORs in that
   * field's hash. int overflow wraps silently, and the result depends on field order, so moving
   * the same value to a different field normally changes the hash.
   */
  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= animateModel.hashCode();
    h$ *= 1000003;
    h$ ^= skyModel.hashCode();
    h$ *= 1000003;
    h$ ^= overlayModel.hashCode();
    h$ *= 1000003;
    h$ ^= elementModel.hashCode();
    h$ *= 1000003;
    h$ ^= dispersionModel.hashCode();
    h$ *= 1000003;
    h$ ^= sparklesModel.hashCode();
    h$ *= 1000003;
    h$ ^= smokeModel.hashCode();
    h$ *= 1000003;
    h$ ^= musicModel.hashCode();
    h$ *= 1000003;
    h$ ^= audioModel.hashCode();
    h$ *= 1000003;
    h$ ^= cameraFxModel.hashCode();
    h$ *= 1000003;
    h$ ^= filtersModel.hashCode();
    h$ *= 1000003;
    h$ ^= adjustModel.hashCode();
    return h$;
  }

  @Override
  public final MusicModel getMusicModel() {
    return musicModel;
  }

  @Override
  public final OverlayModel getOverlayModel() {
    return overlayModel;
  }

  @Override
  public final SkyModel getSkyModel() {
    return skyModel;
  }

  @Override
  public final SmokeModel getSmokeModel() {
    return smokeModel;
  }

  @Override
  public final SparklesModel getSparklesModel() {
    return sparklesModel;
  }

  /**
   * Copies the twelve values into the Builder's plain fields and leaves every nested builder null,
   * so setters keep working until a nested builder getter is called.
   */
  @Override
  public final SessionState.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Relies on each nested model's own toString, so the output can be long for a fully populated
   * state.
   */
  @Override
  public final String toString() {
    return "SessionState{"
         + "animateModel=" + animateModel + ", "
         + "skyModel=" + skyModel + ", "
         + "overlayModel=" + overlayModel + ", "
         + "elementModel=" + elementModel + ", "
         + "dispersionModel=" + dispersionModel + ", "
         + "sparklesModel=" + sparklesModel + ", "
         + "smokeModel=" + smokeModel + ", "
         + "musicModel=" + musicModel + ", "
         + "audioModel=" + audioModel + ", "
         + "cameraFxModel=" + cameraFxModel + ", "
         + "filtersModel=" + filtersModel + ", "
         + "adjustModel=" + adjustModel
         + "}";
  }

  /**
   * For each of the ten properties with a nested builder, a value and a nested builder are never
   * both in use. Once the getter creates the nested builder, the plain field is cleared and
   * setting the value throws. musicModel and audioModel have only a plain value.
   */
  public static final class Builder extends SessionState.Builder {
    public AnimateModel animateModel;
    public AnimateModel.Builder animateModelBuilder;
    public SkyModel skyModel;
    public SkyModel.Builder skyModelBuilder;
    public OverlayModel overlayModel;
    public OverlayModel.Builder overlayModelBuilder;
    public OverlayModel elementModel;
    public OverlayModel.Builder elementModelBuilder;
    public DispersionModel dispersionModel;
    public DispersionModel.Builder dispersionModelBuilder;
    public SparklesModel sparklesModel;
    public SparklesModel.Builder sparklesModelBuilder;
    public SmokeModel smokeModel;
    public SmokeModel.Builder smokeModelBuilder;
    public MusicModel musicModel;
    public AudioModel audioModel;
    public CameraFxModel cameraFxModel;
    public CameraFxModel.Builder cameraFxModelBuilder;
    public FiltersModel filtersModel;
    public FiltersModel.Builder filtersModelBuilder;
    public AdjustModel adjustModel;
    public AdjustModel.Builder adjustModelBuilder;
    /**
     * Leaves every property null, which build() turns into the per-model defaults.
     */
    public Builder() {
    }
    /**
     * Reads through the getters, so it works with any SessionState implementation. A null source
     * throws NullPointerException on the first getter call.
     */
    public Builder(SessionState source) {
      this.animateModel = source.getAnimateModel();
      this.skyModel = source.getSkyModel();
      this.overlayModel = source.getOverlayModel();
      this.elementModel = source.getElementModel();
      this.dispersionModel = source.getDispersionModel();
      this.sparklesModel = source.getSparklesModel();
      this.smokeModel = source.getSmokeModel();
      this.musicModel = source.getMusicModel();
      this.audioModel = source.getAudioModel();
      this.cameraFxModel = source.getCameraFxModel();
      this.filtersModel = source.getFiltersModel();
      this.adjustModel = source.getAdjustModel();
    }

    /**
     * Throws once adjustModelBuilder() has been called, because build() would use the nested
     * builder and quietly drop this value.
     */
    @Override
    public final SessionState.Builder setAdjustModel(AdjustModel adjustModel) {
      if (adjustModel == null) {
        throw new NullPointerException("Null adjustModel");
      }
      if (this.adjustModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set adjustModel after calling adjustModelBuilder()");
      }
      this.adjustModel = adjustModel;
      return this;
    }

    /**
     * Creates the nested builder only on the first call and returns the same instance afterwards,
     * so edits from separate calls add up. If a value was already set, its toBuilder() becomes the
     * starting point; otherwise it starts from AdjustModel.builder(), the same factory build()
     * uses for the default.
     */
    @Override
    public final AdjustModel.Builder adjustModelBuilder() {
      if (adjustModelBuilder == null) {
        if (adjustModel == null) {
          adjustModelBuilder = AdjustModel.builder();
        } else {
          adjustModelBuilder = adjustModel.toBuilder();
          // Clearing the value makes the nested builder the single source for this property, and
          // the setter guard enforces that.
          adjustModel = null;
        }
      }
      return adjustModelBuilder;
    }

    @Override
    public final SessionState.Builder setAnimateModel(AnimateModel animateModel) {
      if (animateModel == null) {
        throw new NullPointerException("Null animateModel");
      }
      if (this.animateModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set animateModel after calling animateModelBuilder()");
      }
      this.animateModel = animateModel;
      return this;
    }

    @Override
    public final AnimateModel.Builder animateModelBuilder() {
      if (animateModelBuilder == null) {
        if (animateModel == null) {
          animateModelBuilder = AnimateModel.builder();
        } else {
          animateModelBuilder = animateModel.toBuilder();
          animateModel = null;
        }
      }
      return animateModelBuilder;
    }

    /**
     * Has no nested-builder guard, because audioModel has no nested builder; a later call simply
     * replaces the earlier value.
     */
    @Override
    public final SessionState.Builder setAudioModel(AudioModel audioModel) {
      if (audioModel == null) {
        throw new NullPointerException("Null audioModel");
      }
      this.audioModel = audioModel;
      return this;
    }

    /**
     * For each property the order of precedence is: nested builder if one was requested, then an
     * explicitly set value, then a default built from that model's factory. For example, after
     * setSkyModel(s) alone, skyModel stays s and the other eleven get defaults. Resolved values
     * are written back into this builder's fields, so a second build() reuses them and rebuilds
     * from any nested builders again.
     */
    @Override
    public final SessionState build() {
      if (animateModelBuilder != null) {
        this.animateModel = animateModelBuilder.build();
      } else if (animateModel == null) {
        this.animateModel = AnimateModel.builder().build();
      }
      if (skyModelBuilder != null) {
        this.skyModel = skyModelBuilder.build();
      } else if (skyModel == null) {
        this.skyModel = SkyModel.builder().build();
      }
      if (overlayModelBuilder != null) {
        this.overlayModel = overlayModelBuilder.build();
      } else if (overlayModel == null) {
        this.overlayModel = OverlayModel.builder().build();
      }
      if (elementModelBuilder != null) {
        this.elementModel = elementModelBuilder.build();
      } else if (elementModel == null) {
        this.elementModel = OverlayModel.builder().build();
      }
      if (dispersionModelBuilder != null) {
        this.dispersionModel = dispersionModelBuilder.build();
      } else if (dispersionModel == null) {
        this.dispersionModel = DispersionModel.newBuilder().build();
      }
      if (sparklesModelBuilder != null) {
        this.sparklesModel = sparklesModelBuilder.build();
      } else if (sparklesModel == null) {
        this.sparklesModel = SparklesModel.createDefaultBuilder().build();
      }
      if (smokeModelBuilder != null) {
        this.smokeModel = smokeModelBuilder.build();
      } else if (smokeModel == null) {
        this.smokeModel = SmokeModel.createDefaultBuilder().build();
      }
      // musicModel and audioModel have no nested builder, so only the null check decides whether a
      // default is used.
      if (musicModel == null) {
        this.musicModel = new $AutoValue_MusicModel.Builder().build();
      }
      if (audioModel == null) {
        this.audioModel = AudioModel.builder().build();
      }
      if (cameraFxModelBuilder != null) {
        this.cameraFxModel = cameraFxModelBuilder.build();
      } else if (cameraFxModel == null) {
        this.cameraFxModel = new $AutoValue_CameraFxModel.Builder().build();
      }
      if (filtersModelBuilder != null) {
        this.filtersModel = filtersModelBuilder.build();
      } else if (filtersModel == null) {
        this.filtersModel = FiltersModel.defaultBuilder().build();
      }
      if (adjustModelBuilder != null) {
        this.adjustModel = adjustModelBuilder.build();
      } else if (adjustModel == null) {
        this.adjustModel = AdjustModel.builder().build();
      }
      // All twelve values are non-null at this point, so the constructor's null checks cannot
      // throw here.
      return new AutoValue_SessionState(
          animateModel,
          skyModel,
          overlayModel,
          elementModel,
          dispersionModel,
          sparklesModel,
          smokeModel,
          musicModel,
          audioModel,
          cameraFxModel,
          filtersModel,
          adjustModel);
    }

    /**
     * Like the other guarded setters, it rejects null and throws once the nested builder for this
     * property exists.
     */
    @Override
    public final SessionState.Builder setCameraFxModel(CameraFxModel cameraFxModel) {
      if (cameraFxModel == null) {
        throw new NullPointerException("Null cameraFxModel");
      }
      if (this.cameraFxModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set cameraFxModel after calling cameraFxModelBuilder()");
      }
      this.cameraFxModel = cameraFxModel;
      return this;
    }

    /**
     * Starts from the same new $AutoValue_CameraFxModel.Builder() that build() uses for the
     * default, so calling this without further changes gives the same result as leaving the
     * property unset.
     */
    @Override
    public final CameraFxModel.Builder cameraFxModelBuilder() {
      if (cameraFxModelBuilder == null) {
        if (cameraFxModel == null) {
          cameraFxModelBuilder = new $AutoValue_CameraFxModel.Builder();
        } else {
          cameraFxModelBuilder = cameraFxModel.toBuilder();
          cameraFxModel = null;
        }
      }
      return cameraFxModelBuilder;
    }

    /**
     * Rejected after dispersionModelBuilder(), because from then on build() takes the value from
     * the nested builder.
     */
    @Override
    public final SessionState.Builder setDispersionModel(DispersionModel dispersionModel) {
      if (dispersionModel == null) {
        throw new NullPointerException("Null dispersionModel");
      }
      if (this.dispersionModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set dispersionModel after calling dispersionModelBuilder()");
      }
      this.dispersionModel = dispersionModel;
      return this;
    }

    /**
     * Uses DispersionModel.newBuilder() when no value is set, matching build()'s default. An
     * existing value is converted with toBuilder() and then cleared.
     */
    @Override
    public final DispersionModel.Builder dispersionModelBuilder() {
      if (dispersionModelBuilder == null) {
        if (dispersionModel == null) {
          dispersionModelBuilder = DispersionModel.newBuilder();
        } else {
          dispersionModelBuilder = dispersionModel.toBuilder();
          dispersionModel = null;
        }
      }
      return dispersionModelBuilder;
    }

    /**
     * elementModel has its own nested builder, separate from overlayModel's, even though both are
     * OverlayModel.
     */
    @Override
    public final SessionState.Builder setElementModel(OverlayModel elementModel) {
      if (elementModel == null) {
        throw new NullPointerException("Null elementModel");
      }
      if (this.elementModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set elementModel after calling elementModelBuilder()");
      }
      this.elementModel = elementModel;
      return this;
    }

    /**
     * Starts from OverlayModel.builder() when empty, the same factory build() uses for this
     * property's default.
     */
    @Override
    public final OverlayModel.Builder elementModelBuilder() {
      if (elementModelBuilder == null) {
        if (elementModel == null) {
          elementModelBuilder = OverlayModel.builder();
        } else {
          elementModelBuilder = elementModel.toBuilder();
          elementModel = null;
        }
      }
      return elementModelBuilder;
    }

    /**
     * Rejected after filtersModelBuilder() for the same reason as the other guarded setters.
     */
    @Override
    public final SessionState.Builder setFiltersModel(FiltersModel filtersModel) {
      if (filtersModel == null) {
        throw new NullPointerException("Null filtersModel");
      }
      if (this.filtersModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set filtersModel after calling filtersModelBuilder()");
      }
      this.filtersModel = filtersModel;
      return this;
    }

    /**
     * Falls back to FiltersModel.defaultBuilder(), matching the default in build().
     */
    @Override
    public final FiltersModel.Builder filtersModelBuilder() {
      if (filtersModelBuilder == null) {
        if (filtersModel == null) {
          filtersModelBuilder = FiltersModel.defaultBuilder();
        } else {
          filtersModelBuilder = filtersModel.toBuilder();
          filtersModel = null;
        }
      }
      return filtersModelBuilder;
    }

    /**
     * Replaces any earlier value without a guard, because musicModel has no nested builder.
     */
    @Override
    public final SessionState.Builder setMusicModel(MusicModel musicModel) {
      if (musicModel == null) {
        throw new NullPointerException("Null musicModel");
      }
      this.musicModel = musicModel;
      return this;
    }

    /**
     * Rejected once overlayModelBuilder() has been called, because build() would ignore this
     * value.
     */
    @Override
    public final SessionState.Builder setOverlayModel(OverlayModel overlayModel) {
      if (overlayModel == null) {
        throw new NullPointerException("Null overlayModel");
      }
      if (this.overlayModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set overlayModel after calling overlayModelBuilder()");
      }
      this.overlayModel = overlayModel;
      return this;
    }

    /**
     * Converts an existing value to a builder and clears it. Otherwise it starts from
     * OverlayModel.builder().
     */
    @Override
    public final OverlayModel.Builder overlayModelBuilder() {
      if (overlayModelBuilder == null) {
        if (overlayModel == null) {
          overlayModelBuilder = OverlayModel.builder();
        } else {
          overlayModelBuilder = overlayModel.toBuilder();
          overlayModel = null;
        }
      }
      return overlayModelBuilder;
    }

    /**
     * Rejected after skyModelBuilder(), because the nested builder takes over the property.
     */
    @Override
    public final SessionState.Builder setSkyModel(SkyModel skyModel) {
      if (skyModel == null) {
        throw new NullPointerException("Null skyModel");
      }
      if (this.skyModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set skyModel after calling skyModelBuilder()");
      }
      this.skyModel = skyModel;
      return this;
    }

    /**
     * Starts from SkyModel.builder() or the current value's toBuilder(). Whether build() then
     * succeeds depends on what that builder requires.
     */
    @Override
    public final SkyModel.Builder skyModelBuilder() {
      if (skyModelBuilder == null) {
        if (skyModel == null) {
          skyModelBuilder = SkyModel.builder();
        } else {
          skyModelBuilder = skyModel.toBuilder();
          skyModel = null;
        }
      }
      return skyModelBuilder;
    }

    /**
     * Rejected after smokeModelBuilder(), as with the other guarded properties.
     */
    @Override
    public final SessionState.Builder setSmokeModel(SmokeModel smokeModel) {
      if (smokeModel == null) {
        throw new NullPointerException("Null smokeModel");
      }
      if (this.smokeModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set smokeModel after calling smokeModelBuilder()");
      }
      this.smokeModel = smokeModel;
      return this;
    }

    /**
     * Uses SmokeModel.createDefaultBuilder() when empty, matching build()'s default.
     */
    @Override
    public final SmokeModel.Builder smokeModelBuilder() {
      if (smokeModelBuilder == null) {
        if (smokeModel == null) {
          smokeModelBuilder = SmokeModel.createDefaultBuilder();
        } else {
          smokeModelBuilder = smokeModel.toBuilder();
          smokeModel = null;
        }
      }
      return smokeModelBuilder;
    }

    /**
     * Rejected after sparklesModelBuilder(), because build() would prefer the nested builder.
     */
    @Override
    public final SessionState.Builder setSparklesModel(SparklesModel sparklesModel) {
      if (sparklesModel == null) {
        throw new NullPointerException("Null sparklesModel");
      }
      if (this.sparklesModelBuilder != null) {
        throw new IllegalStateException(
            "Cannot set sparklesModel after calling sparklesModelBuilder()");
      }
      this.sparklesModel = sparklesModel;
      return this;
    }

    /**
     * Uses SparklesModel.createDefaultBuilder() when empty, the same factory build() uses, and
     * clears any existing value after converting it.
     */
    @Override
    public final SparklesModel.Builder sparklesModelBuilder() {
      if (sparklesModelBuilder == null) {
        if (sparklesModel == null) {
          sparklesModelBuilder = SparklesModel.createDefaultBuilder();
        } else {
          sparklesModelBuilder = sparklesModel.toBuilder();
          sparklesModel = null;
        }
      }
      return sparklesModelBuilder;
    }
  }

}
