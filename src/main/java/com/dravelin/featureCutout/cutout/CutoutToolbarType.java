package com.dravelin.featureCutout.cutout;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public abstract class CutoutToolbarType extends ToolbarItemType {
   public CutoutToolbarType() {
      // Every subclass reaches this call through its implicit constructor, so all three pass
      // identical ToolbarItemType arguments.
      super(null, false);
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class CutoutAutoToolbarType extends CutoutToolbarType {
      @NotNull
      public static final CutoutToolbarType.CutoutAutoToolbarType instance;

      static {
         // Shared instance, created once when the class is initialized.
         CutoutToolbarType.CutoutAutoToolbarType type = new CutoutToolbarType.CutoutAutoToolbarType();
         instance = type;
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class CutoutEraseToolbarType extends CutoutToolbarType {
      @NotNull
      public static final CutoutToolbarType.CutoutEraseToolbarType instance;

      static {
         // Shared instance, created once when the class is initialized.
         CutoutToolbarType.CutoutEraseToolbarType type = new CutoutToolbarType.CutoutEraseToolbarType();
         instance = type;
      }
   }

   @StabilityInferred(
      parameters = 0
   )
   public static final class CutoutRestoreToolbarType extends CutoutToolbarType {
      @NotNull
      public static final CutoutToolbarType.CutoutRestoreToolbarType instance;

      static {
         // Shared instance, created once when the class is initialized.
         CutoutToolbarType.CutoutRestoreToolbarType type = new CutoutToolbarType.CutoutRestoreToolbarType();
         instance = type;
      }
   }
}
