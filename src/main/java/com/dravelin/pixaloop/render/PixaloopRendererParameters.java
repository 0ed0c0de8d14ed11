/*
 * Per-frame drawing settings: two float progresses, a time value, seven mask flags, a watermark
 * flag, a playing flag and an optional highlight rectangle. Instances are obtained only through
 * builder(), which returns the generated AutoValue builder.
 */
package com.dravelin.pixaloop.render;

import android.graphics.RectF;

import androidx.annotation.Nullable;

/**
 * What one frame of the renderer draws: the animation's and the sky's progress, the overlays'
 * time, which masks show over the photo, the watermark, whether the animation plays, and the area
 * to highlight. Immutable value; AutoValue_PixaloopRendererParameters is its implementation.
 */
public abstract class PixaloopRendererParameters {
  public static Builder builder() {
    // Following AutoValue rules, build() fails with IllegalStateException if any non-nullable
    // property was never set. Only the highlight area may be left out.
    return new AutoValue_PixaloopRendererParameters.Builder();
  }

  public abstract float getAnimationProgress();
  public abstract float getSkyAnimationProgress();
  public abstract long getOverlayTimeUs();
  public abstract boolean getDrawFreezeMask();
  public abstract boolean getDrawOverlayMask();
  public abstract boolean getDrawElementMask();
  public abstract boolean getDrawSparklesEffectMask();
  public abstract boolean getDrawDispersionEffectMask();
  public abstract boolean getDrawSmokeEffectMask();
  public abstract boolean getDrawSkyMask();
  public abstract boolean getDrawWatermark();
  public abstract boolean isPlaying();
  /**
   * Null means no highlight area is given for the frame.
   */
  @Nullable
  public abstract RectF getHighlightArea();

  public abstract static class Builder {
    public abstract Builder setAnimationProgress(float animationProgress);
    public abstract Builder setSkyAnimationProgress(float skyAnimationProgress);
    public abstract Builder setOverlayTimeUs(long overlayTimeUs);
    public abstract Builder setDrawFreezeMask(boolean drawFreezeMask);
    public abstract Builder setDrawOverlayMask(boolean drawOverlayMask);
    public abstract Builder setDrawElementMask(boolean drawElementMask);
    public abstract Builder setDrawSparklesEffectMask(boolean drawSparklesEffectMask);
    public abstract Builder setDrawDispersionEffectMask(boolean drawDispersionEffectMask);
    public abstract Builder setDrawSmokeEffectMask(boolean drawSmokeEffectMask);
    public abstract Builder setDrawSkyMask(boolean drawSkyMask);
    public abstract Builder setDrawWatermark(boolean drawWatermark);
    /**
     * Sets the value that isPlaying() returns.
     */
    public abstract Builder setPlaying(boolean isPlaying);
    public abstract Builder setHighlightArea(@Nullable RectF highlightArea);
    public abstract PixaloopRendererParameters build();
  }
}
