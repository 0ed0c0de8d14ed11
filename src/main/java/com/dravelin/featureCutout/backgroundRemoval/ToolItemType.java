package com.dravelin.featureCutout.backgroundRemoval;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public abstract class ToolItemType {
   @StabilityInferred(
      parameters = 0
   )
   public static final class AiBackgroundReplace extends ToolbarItemType {
      @NotNull
      public static final ToolItemType.AiBackgroundReplace instance;

      static {
         // Shared instance, created once when the class is initialized.
         ToolItemType.AiBackgroundReplace item = new ToolItemType.AiBackgroundReplace();
         instance = item;
      }

      public AiBackgroundReplace() {
         // Passes the same superclass arguments as BackgroundReplace.
         super(null, false);
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class BackgroundReplace extends ToolbarItemType {
      @NotNull
      public static final ToolItemType.BackgroundReplace instance;

      static {
         // Shared instance, created once when the class is initialized.
         ToolItemType.BackgroundReplace item = new ToolItemType.BackgroundReplace();
         instance = item;
      }

      public BackgroundReplace() {
         super(null, false);
      }
   }
}
