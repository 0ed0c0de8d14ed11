/*
 * Immutable value describing a pack for a Compose screen: two string resource ids, an avatar count
 * and a recommended flag. Equality and hashing both cover all four fields, so two models built
 * from the same values are interchangeable as keys or in comparisons.
 */
package com.dravelin.featureSubscription.data;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1
)
public final class PacksModel {
  /**
   * Android string resource id, not text; toString prints the raw number rather than the resolved
   * string.
   */
  @StringRes
  public final int titleRes;

  @StringRes
  public final int subtitleRes;

  public final int avatarCount;

  public final boolean isRecommended;

  public PacksModel(@StringRes int titleRes, @StringRes int subtitleRes, int avatarCount,
      boolean isRecommended) {
    this.titleRes = titleRes;
    this.subtitleRes = subtitleRes;
    this.avatarCount = avatarCount;
    this.isRecommended = isRecommended;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PacksModel)) {
      return false;
    }
    PacksModel other = (PacksModel) object;
    if (this.titleRes != other.titleRes) {
      return false;
    }
    if (this.subtitleRes != other.subtitleRes) {
      return false;
    }
    if (this.avatarCount != other.avatarCount) {
      return false;
    }
    if (this.isRecommended != other.isRecommended) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns its argument. For title 1, subtitle 2, avatarCount 3 and
    // recommended true, the result is ((1*31+2)*31+3)*31+1 = 31807.
    int hash = Integer.hashCode(titleRes);
    hash = hash * 31 + Integer.hashCode(subtitleRes);
    hash = hash * 31 + Integer.hashCode(avatarCount);
    hash = hash * 31 + (isRecommended ? 1 : 0);
    return hash;
  }

  @Override
  @NotNull
  public String toString() {
    return "PacksModel(" +
        "title=" + titleRes + ", " +
        "subtitle=" + subtitleRes + ", " +
        "avatarCount=" + avatarCount + ", " +
        "isRecommended=" + isRecommended + ')';
  }
}
