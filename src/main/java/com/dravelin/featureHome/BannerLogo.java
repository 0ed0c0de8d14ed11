/*
 * Value holding the logo height fraction, with equality and hashing based only on that float.
 */
package com.dravelin.featureHome;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A model that represents the logo image inside the Home Banner.
 */
@StabilityInferred(
   parameters = 1
)
public final class BannerLogo {
   public final float logoHeightFraction;

   public BannerLogo(float logoHeightFraction) {
      super();
      this.logoHeightFraction = logoHeightFraction;
   }

   @Override
   @NotNull
   public final String toString() {
      return "BannerLogo(logoHeightFraction=" + this.logoHeightFraction + ')';
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.logoHeightFraction);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BannerLogo)) {
         return false;
      } else {
         BannerLogo logo = (BannerLogo)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
         // Float.hashCode, so equal objects always share a hash.
         return Float.compare(this.logoHeightFraction, logo.logoHeightFraction) == 0;
      }
   }
}
