/*
 * Field-less value in which every instance equals every other; hashCode is always
 * Integer.hashCode(0) and toString returns a fixed string.
 */
package com.dravelin.featureHome;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A model that represents the Text content of the Home banner.
 */
@StabilityInferred(
   parameters = 1
)
public final class BannerTitle {

   @Override
   @NotNull
   public final String toString() {
      return "BannerTitle(title=0)";
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(0);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BannerTitle)) {
         return false;
      } else {
         // The instanceof check has already excluded null, so requireNonNull cannot throw here.
         Objects.requireNonNull((BannerTitle)other);
         return true;
      }
   }
}
