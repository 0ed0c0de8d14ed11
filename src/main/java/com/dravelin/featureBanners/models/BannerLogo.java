/*
 * Immutable value wrapping one float, logoHeightFraction, with a shared DEFAULT of 0.32F; equality
 * and hashing both follow Float.compare semantics, so the two stay consistent.
 */
package com.dravelin.featureBanners.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

@StabilityInferred(parameters = 0)
public final class BannerLogo {
  @NotNull
  public static final BannerLogo DEFAULT = new BannerLogo(0.32F);

  /**
   * The constructor accepts any float with no range check, including negative values or NaN.
   */
  public final float logoHeightFraction;

  public BannerLogo(float logoHeightFraction) {
    this.logoHeightFraction = logoHeightFraction;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BannerLogo)) {
      return false;
    }
    BannerLogo logo = (BannerLogo) o;
    // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0F as different from -0.0F, so
    // logos built with those values compare that way.
    return Float.compare(this.logoHeightFraction, logo.logoHeightFraction) == 0;
  }

  @Override
  public int hashCode() {
    // Float.hashCode matches Float.compare equality, so 0.0F and -0.0F yield different hashes
    // while two NaN logos hash alike.
    return Float.hashCode(this.logoHeightFraction);
  }

  @Override
  @NotNull
  public String toString() {
    return ToStringHelper.finish(Strings.builder("BannerLogo(logoHeightFraction="), this.logoHeightFraction, ')');
  }

  public static final class Companion {
  }
}
