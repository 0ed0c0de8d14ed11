/*
 * Immutable placement of one labeled overlay: visibility, scale, rotation and optional bounds.
 */
package com.dravelin.pixaloop.features;

import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OverlayItemModel {
  public abstract String getLabel();

  @Nullable
  public abstract Boolean isVisible();

  public abstract float getScale();

  public abstract float getRotation();

  @Nullable
  public abstract RectF getBounds();

  public static Builder builder() {
    // Defaults make a new overlay hidden, unscaled and unrotated. The label has no default and
    // must be set before build, while bounds may stay null.
    return new $AutoValue_OverlayItemModel.Builder()
        .setVisible(false)
        .setScale(1f)
        .setRotation(0f);
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setLabel(String label);

    public abstract Builder setScale(float scale);

    public abstract Builder setRotation(float rotation);

    public abstract Builder setVisible(Boolean visible);

    public abstract Builder setBounds(RectF bounds);

    public abstract OverlayItemModel build();
  }
}
