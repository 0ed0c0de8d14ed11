/*
 * Abstract base for the banner states, with three nested singletons, Aquaman, Sitcom and Wonka.
 * Each passes a fixed deep link, background resource, logo height fraction, text resource and CTA
 * to the shared constructor. Neither the base nor the subclasses override equals, so two
 * separately built objects of one subclass are unequal, and INSTANCE provides the shared value.
 */
package com.dravelin.featureHome;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the banner data state.
 */
@StabilityInferred(
   parameters = 1
)
public abstract class BannerItem {
   @NotNull
   public final String deepLink;
   @NotNull
   public final BannerBackground background;
   @Nullable
   public final BannerTitle title;
   @Nullable
   public final BannerLogo logo;
   @Nullable
   public final Integer textRes;
   @Nullable
   public final BannerCta cta;

   public BannerItem(String deepLink, BannerBackground background, BannerLogo logo, Integer textRes, BannerCta cta) {
      super();
      this.deepLink = deepLink;
      this.background = background;
      // The constructor takes no title, so title is null for every item.
      this.title = null;
      this.logo = logo;
      this.textRes = textRes;
      this.cta = cta;
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class Aquaman extends BannerItem {
      @NotNull
      public static final BannerItem.Aquaman INSTANCE = new BannerItem.Aquaman();

      public Aquaman() {
         super("exampleapp://ai-filters?type=Aquaman", new BannerBackground(2131230906), new BannerLogo(0.45F), 2131886278, new BannerCta(2131886277));
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class Sitcom extends BannerItem {
      @NotNull
      public static final BannerItem.Sitcom INSTANCE = new BannerItem.Sitcom();

      public Sitcom() {
         super("exampleapp://aiavatars/result?bundleType=Sitcom", new BannerBackground(2131230907), new BannerLogo(0.41F), 2131886279, new BannerCta(2131886280));
      }
   }

   @StabilityInferred(
      parameters = 1
   )
   public static final class Wonka extends BannerItem {
      @NotNull
      public static final BannerItem.Wonka INSTANCE = new BannerItem.Wonka();

      public Wonka() {
         // Uses the same CTA resource id as Sitcom, so the two BannerCta objects are equal
         // although they are separate instances.
         super("exampleapp://ai-filters?type=Wonka", new BannerBackground(2131230908), new BannerLogo(0.33F), 2131886281, new BannerCta(2131886280));
      }
   }
}
