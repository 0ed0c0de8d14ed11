/*
 * Immutable value that pairs a string resource id with a button Type, which the constructor always
 * sets to Type.White. Because of that, two instances are equal exactly when their ctaText matches,
 * and equals, hashCode and toString all cover both fields.
 */
package com.dravelin.featureHome;

import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.libUiComponents.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A model that represents the CTA button of the Home Banner.
 */
@StabilityInferred(
   parameters = 1
)
public final class BannerCta {
   public final int ctaText;
   @NotNull
   public final Type ctaType;

   public BannerCta(@StringRes int ctaText) {
      Type type = Type.White;
      this.ctaText = ctaText;
      this.ctaType = type;
   }

   @Override
   @NotNull
   public final String toString() {
      return "BannerCta(ctaText=" + this.ctaText + ", ctaType=" + this.ctaType + ')';
   }

   @Override
   public final int hashCode() {
      // Example: ctaText 5 gives 5 * 31 + ctaType.hashCode().
      int result = Integer.hashCode(this.ctaText);
      result = result * 31 + this.ctaType.hashCode();
      return result;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BannerCta)) {
         return false;
      } else {
         BannerCta cta = (BannerCta)other;
         if (this.ctaText != cta.ctaText) {
            return false;
         } else {
            return this.ctaType == cta.ctaType;
         }
      }
   }
}
