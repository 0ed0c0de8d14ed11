/*
 * Immutable value holder for one toolbar position. Equality, hashing and the text form all come
 * from that single int, so two instances with the same index compare equal and hash alike.
 */
package com.dravelin.featureCutout.backgroundRemoval;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
    parameters = 0
)
public final class BackgroundReplacementUseCaseData {
   public final int toolbarIndex;

   public BackgroundReplacementUseCaseData(int toolbarIndex) {
      this.toolbarIndex = toolbarIndex;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof BackgroundReplacementUseCaseData) {
         BackgroundReplacementUseCaseData data = (BackgroundReplacementUseCaseData)other;
         // Only the index is compared, so an instance built with 2 equals any other built with 2,
         // whatever their identity.
         return this.toolbarIndex == data.toolbarIndex;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.toolbarIndex);
   }

   @Override
   @NotNull
   public final String toString() {
      // For index 3 this yields BackgroundReplacementUseCaseData(toolbarIndex=3).
      StringBuilder builder = new StringBuilder("BackgroundReplacementUseCaseData(toolbarIndex=");
      builder.append(this.toolbarIndex);
      builder.append(')');
      return builder.toString();
   }
}
