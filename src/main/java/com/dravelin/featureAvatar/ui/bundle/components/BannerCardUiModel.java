/*
 * Describes banner cards as sets of Android resource ids, with one static INSTANCE for each card
 * kind: Dnd, School and Sitcom. Every field is a final int fixed in the shared constructor, so a
 * card never changes after creation. The public constructors still allow more instances besides
 * INSTANCE.
 */
package com.dravelin.featureAvatar.ui.bundle.components;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureAvatar.R;
import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class BannerCardUiModel {
   public final int iconRes;
   public final int labelRes;
   public final int subtitleRes;
   public final int titleRes;
   public final int descriptionRes;

   /**
    * The first argument goes to labelRes, and each subclass passes an R.raw resource there.
    * descriptionRes takes no argument and is the same string for every card.
    */
   public BannerCardUiModel(int labelRes, int iconRes, int titleRes, int subtitleRes) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
      this.titleRes = titleRes;
      this.descriptionRes = R.string.avatar_banner_description;
      this.subtitleRes = subtitleRes;
   }

   @StabilityInferred(parameters = 0)
   public static final class Dnd extends BannerCardUiModel {
      @NotNull
      public static final Dnd INSTANCE = new Dnd();

      public Dnd() {
         super(R.raw.avatar_banner_dnd_video, R.drawable.ic_avatar_banner_dnd, R.string.avatar_banner_dnd_title, R.string.avatar_banner_dnd_subtitle);
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class School extends BannerCardUiModel {
      @NotNull
      public static final School INSTANCE = new School();

      public School() {
         super(R.raw.avatar_banner_school_video, R.drawable.ic_avatar_banner_school, R.string.avatar_banner_school_title, R.string.avatar_banner_school_subtitle);
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Sitcom extends BannerCardUiModel {
      @NotNull
      public static final Sitcom INSTANCE = new Sitcom();

      public Sitcom() {
         super(R.raw.avatar_banner_sitcom_video, R.drawable.ic_avatar_banner_sitcom, R.string.avatar_banner_school_title, R.string.avatar_banner_school_subtitle);
      }
   }
}
