package com.dravelin.featureAvatar.ui.bundle.components;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Banner variants, each exposed as a shared INSTANCE holding fixed resource ids.
 */
@StabilityInferred(parameters = 0)
public abstract class BannerCardUiModel {
   public final int iconRes;
   public final int labelRes;
   public final int subtitleRes;
   public final int titleRes;
   public final int descriptionRes;

   /**
    * The argument order is label, icon, title, subtitle, which differs from the field order.
    * descriptionRes is not a parameter and is the same for every variant.
    */
   public BannerCardUiModel(int labelRes, int iconRes, int titleRes, int subtitleRes) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.descriptionRes = 2131886494;
      this.subtitleRes = subtitleRes;
   }

   @StabilityInferred(parameters = 0)
   public static final class Dnd extends BannerCardUiModel {
      @NotNull
      public static final Dnd INSTANCE = new Dnd();

      public Dnd() {
         super(2131820549, 2131231006, 2131886493, 2131886495);
      }
   }

   /**
    * Shares its title and subtitle resources with Sitcom. Only the label and icon differ.
    */
   @StabilityInferred(parameters = 0)
   public static final class School extends BannerCardUiModel {
      @NotNull
      public static final School INSTANCE = new School();

      public School() {
         super(2131820604, 2131231840, 2131886928, 2131887857);
      }
   }

   /**
    * Same title and subtitle as School, with a different label and icon.
    */
   @StabilityInferred(parameters = 0)
   public static final class Sitcom extends BannerCardUiModel {
      @NotNull
      public static final Sitcom INSTANCE = new Sitcom();

      public Sitcom() {
         super(2131820606, 2131231850, 2131886928, 2131887857);
      }
   }
}
