package com.dravelin.pixaloop.edit.deeplink;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * A deep link configuration which attempts to achieve a given {@link NavigationState}.
 */
@AutoValue
public abstract class NavigationStateDeepLinkConfig implements Parcelable {

  /**
   * Returns the feature id of the active feature at the time of deep link generation.
   */
  public abstract String getActiveFeatureId();

  /**
   * Returns the id of the currently visible feature handler at the time the deep link generation
   * request was initiated.
   *
   * If no feature was visible at this time the value will be {@code null}.
   */
  @Nullable public abstract String getVisibleFeatureId();

  /**
   * The builder declares no setters. The shown code builds instances through the generated
   * constructor.
   */
  @AutoValue.Builder
  public static abstract class Builder {
  }
}
