/*
 * Immutable value holding per-frame render settings: two float progress values, a long time, nine
 * boolean flags and an optional highlight rectangle. Instances come from the nested Builder, which
 * collects values in boxed fields and builds only once every property except the rectangle has
 * been set. Accessors return the stored fields directly, and equals, hashCode and toString all
 * cover the same thirteen properties in the same order. Two parameter sets built from equal inputs
 * therefore compare and hash alike.
 */
package com.dravelin.pixaloop.render;

import android.graphics.RectF;

import androidx.annotation.Nullable;

final class AutoValue_PixaloopRendererParameters extends PixaloopRendererParameters {

  public final float animationProgress;
  public final float skyAnimationProgress;
  public final long overlayTimeUs;
  public final boolean drawFreezeMask;
  public final boolean drawOverlayMask;
  public final boolean drawElementMask;
  public final boolean drawSparklesEffectMask;
  public final boolean drawDispersionEffectMask;
  public final boolean drawSmokeEffectMask;
  public final boolean drawSkyMask;
  public final boolean drawWatermark;
  public final boolean isPlaying;
  /**
   * The only property that may be null; the RectF reference is kept as passed, so later changes to
   * that rectangle show through getHighlightArea, equals and hashCode.
   */
  public final RectF highlightArea;

  /**
   * Performs no checks; Builder.build is what guarantees the required values are present, and only
   * highlightArea may be null here.
   */
  public AutoValue_PixaloopRendererParameters(
      float animationProgress,
      float skyAnimationProgress,
      long overlayTimeUs,
      boolean drawFreezeMask,
      boolean drawOverlayMask,
      boolean drawElementMask,
      boolean drawSparklesEffectMask,
      boolean drawDispersionEffectMask,
      boolean drawSmokeEffectMask,
      boolean drawSkyMask,
      boolean drawWatermark,
      boolean isPlaying,
      @Nullable RectF highlightArea) {
    this.animationProgress = animationProgress;
    this.skyAnimationProgress = skyAnimationProgress;
    this.overlayTimeUs = overlayTimeUs;
    this.drawFreezeMask = drawFreezeMask;
    this.drawOverlayMask = drawOverlayMask;
    this.drawElementMask = drawElementMask;
    this.drawSparklesEffectMask = drawSparklesEffectMask;
    this.drawDispersionEffectMask = drawDispersionEffectMask;
    this.drawSmokeEffectMask = drawSmokeEffectMask;
    this.drawSkyMask = drawSkyMask;
    this.drawWatermark = drawWatermark;
    this.isPlaying = isPlaying;
    this.highlightArea = highlightArea;
  }

  @Override
  public final float getAnimationProgress() {
    return animationProgress;
  }

  @Override
  public final float getSkyAnimationProgress() {
    return skyAnimationProgress;
  }

  @Override
  public final long getOverlayTimeUs() {
    return overlayTimeUs;
  }

  @Override
  public final boolean getDrawFreezeMask() {
    return drawFreezeMask;
  }

  @Override
  public final boolean getDrawOverlayMask() {
    return drawOverlayMask;
  }

  @Override
  public final boolean getDrawElementMask() {
    return drawElementMask;
  }

  @Override
  public final boolean getDrawSparklesEffectMask() {
    return drawSparklesEffectMask;
  }

  @Override
  public final boolean getDrawDispersionEffectMask() {
    return drawDispersionEffectMask;
  }

  @Override
  public final boolean getDrawSmokeEffectMask() {
    return drawSmokeEffectMask;
  }

  @Override
  public final boolean getDrawSkyMask() {
    return drawSkyMask;
  }

  @Override
  public final boolean getDrawWatermark() {
    return drawWatermark;
  }

  @Override
  public final boolean isPlaying() {
    return isPlaying;
  }

  @Override
  @Nullable
  public final RectF getHighlightArea() {
    return highlightArea;
  }

  @Override
  public final String toString() {
    // Lists every property in declaration order; a null highlightArea prints as the text null
    // through string concatenation.
    return "PixaloopRendererParameters{"
        + "animationProgress=" + animationProgress + ", "
        + "skyAnimationProgress=" + skyAnimationProgress + ", "
        + "overlayTimeUs=" + overlayTimeUs + ", "
        + "drawFreezeMask=" + drawFreezeMask + ", "
        + "drawOverlayMask=" + drawOverlayMask + ", "
        + "drawElementMask=" + drawElementMask + ", "
        + "drawSparklesEffectMask=" + drawSparklesEffectMask + ", "
        + "drawDispersionEffectMask=" + drawDispersionEffectMask + ", "
        + "drawSmokeEffectMask=" + drawSmokeEffectMask + ", "
        + "drawSkyMask=" + drawSkyMask + ", "
        + "drawWatermark=" + drawWatermark + ", "
        + "isPlaying=" + isPlaying + ", "
        + "highlightArea=" + highlightArea
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PixaloopRendererParameters) {
      PixaloopRendererParameters that = (PixaloopRendererParameters) o;
      // Accepts any PixaloopRendererParameters and reads it through its getters, not only this
      // class. Floats are compared by bit pattern, so NaN matches NaN while 0.0f and -0.0f differ,
      // consistent with hashCode hashing the same bits. highlightArea counts as equal when both
      // are null or RectF.equals reports them equal.
      return (Float.floatToIntBits(this.animationProgress) == Float.floatToIntBits(that.getAnimationProgress()))
           && (Float.floatToIntBits(this.skyAnimationProgress) == Float.floatToIntBits(that.getSkyAnimationProgress()))
           && (this.overlayTimeUs == that.getOverlayTimeUs())
           && (this.drawFreezeMask == that.getDrawFreezeMask())
           && (this.drawOverlayMask == that.getDrawOverlayMask())
           && (this.drawElementMask == that.getDrawElementMask())
           && (this.drawSparklesEffectMask == that.getDrawSparklesEffectMask())
           && (this.drawDispersionEffectMask == that.getDrawDispersionEffectMask())
           && (this.drawSmokeEffectMask == that.getDrawSmokeEffectMask())
           && (this.drawSkyMask == that.getDrawSkyMask())
           && (this.drawWatermark == that.getDrawWatermark())
           && (this.isPlaying == that.isPlaying())
           && (this.highlightArea == null ? that.getHighlightArea() == null : this.highlightArea.equals(that.getHighlightArea()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and, for each property in the same order equals uses, multiplies by 1000003 and
    // XORs in that property's hash, with int overflow wrapping silently. Order matters: swapping
    // two properties' values changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(animationProgress);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(skyAnimationProgress);
    h$ *= 1000003;
    // The compound assignment narrows the long to int, keeping only the low 32 bits of the
    // high-half XOR low-half fold; for overlayTimeUs = 1L << 32 the fold is 0x100000001, which
    // contributes 1.
    h$ ^= (overlayTimeUs >>> 32) ^ overlayTimeUs;
    h$ *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= drawFreezeMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawOverlayMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawElementMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawSparklesEffectMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawDispersionEffectMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawSmokeEffectMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawSkyMask ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= drawWatermark ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPlaying ? 1231 : 1237;
    h$ *= 1000003;
    // A null highlightArea contributes 0, matching equals treating two nulls as equal.
    h$ ^= (highlightArea == null) ? 0 : highlightArea.hashCode();
    return h$;
  }

  /**
   * Mutable builder whose boxed fields stay null until the matching setter runs; this is how build
   * tells an unset property from one set to false or zero. Setters return this for chaining, a
   * later call overwrites an earlier one, and build leaves the fields in place, so one builder can
   * produce several instances.
   */
  public static final class Builder extends PixaloopRendererParameters.Builder {
    public Float animationProgress;
    public Float skyAnimationProgress;
    public Long overlayTimeUs;
    public Boolean drawFreezeMask;
    public Boolean drawOverlayMask;
    public Boolean drawElementMask;
    public Boolean drawSparklesEffectMask;
    public Boolean drawDispersionEffectMask;
    public Boolean drawSmokeEffectMask;
    public Boolean drawSkyMask;
    public Boolean drawWatermark;
    public Boolean isPlaying;
    public RectF highlightArea;

    @Override
    public final PixaloopRendererParameters.Builder setAnimationProgress(float animationProgress) {
      this.animationProgress = animationProgress;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setSkyAnimationProgress(float skyAnimationProgress) {
      this.skyAnimationProgress = skyAnimationProgress;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setOverlayTimeUs(long overlayTimeUs) {
      this.overlayTimeUs = overlayTimeUs;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawFreezeMask(boolean drawFreezeMask) {
      this.drawFreezeMask = drawFreezeMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawOverlayMask(boolean drawOverlayMask) {
      this.drawOverlayMask = drawOverlayMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawElementMask(boolean drawElementMask) {
      this.drawElementMask = drawElementMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawSparklesEffectMask(boolean drawSparklesEffectMask) {
      this.drawSparklesEffectMask = drawSparklesEffectMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawDispersionEffectMask(boolean drawDispersionEffectMask) {
      this.drawDispersionEffectMask = drawDispersionEffectMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawSmokeEffectMask(boolean drawSmokeEffectMask) {
      this.drawSmokeEffectMask = drawSmokeEffectMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawSkyMask(boolean drawSkyMask) {
      this.drawSkyMask = drawSkyMask;
      return this;
    }

    @Override
    public final PixaloopRendererParameters.Builder setDrawWatermark(boolean drawWatermark) {
      this.drawWatermark = drawWatermark;
      return this;
    }

    /**
     * Sets the isPlaying property; only the setter's name drops the is prefix.
     */
    @Override
    public final PixaloopRendererParameters.Builder setPlaying(boolean isPlaying) {
      this.isPlaying = isPlaying;
      return this;
    }

    /**
     * Optional: never calling this, or passing null, yields a built instance whose
     * getHighlightArea returns null.
     */
    @Override
    public final PixaloopRendererParameters.Builder setHighlightArea(@Nullable RectF highlightArea) {
      this.highlightArea = highlightArea;
      return this;
    }

    @Override
    public final PixaloopRendererParameters build() {
      // Collects the name of each unset required property, each preceded by a space, in check
      // order. If only drawSkyMask and isPlaying are unset, the message becomes Missing required
      // properties: drawSkyMask isPlaying. highlightArea is not checked.
      String missing = "";
      if (this.animationProgress == null) {
        missing += " animationProgress";
      }
      if (this.skyAnimationProgress == null) {
        missing += " skyAnimationProgress";
      }
      if (this.overlayTimeUs == null) {
        missing += " overlayTimeUs";
      }
      if (this.drawFreezeMask == null) {
        missing += " drawFreezeMask";
      }
      if (this.drawOverlayMask == null) {
        missing += " drawOverlayMask";
      }
      if (this.drawElementMask == null) {
        missing += " drawElementMask";
      }
      if (this.drawSparklesEffectMask == null) {
        missing += " drawSparklesEffectMask";
      }
      if (this.drawDispersionEffectMask == null) {
        missing += " drawDispersionEffectMask";
      }
      if (this.drawSmokeEffectMask == null) {
        missing += " drawSmokeEffectMask";
      }
      if (this.drawSkyMask == null) {
        missing += " drawSkyMask";
      }
      if (this.drawWatermark == null) {
        missing += " drawWatermark";
      }
      if (this.isPlaying == null) {
        missing += " isPlaying";
      }
      // Any missing property stops the build with IllegalStateException, so no partly filled
      // instance is created here.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the Float, Long and Boolean fields cannot throw NullPointerException here,
      // because each one was checked above.
      return new AutoValue_PixaloopRendererParameters(
          this.animationProgress,
          this.skyAnimationProgress,
          this.overlayTimeUs,
          this.drawFreezeMask,
          this.drawOverlayMask,
          this.drawElementMask,
          this.drawSparklesEffectMask,
          this.drawDispersionEffectMask,
          this.drawSmokeEffectMask,
          this.drawSkyMask,
          this.drawWatermark,
          this.isPlaying,
          this.highlightArea);
    }
  }

}
