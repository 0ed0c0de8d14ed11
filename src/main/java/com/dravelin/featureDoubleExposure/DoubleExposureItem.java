/*
 * Fixed catalogue of double-exposure overlays, each tying a code to a drawable icon id, a group
 * label and an asset file extension. The four-argument constructor sets every field, and the
 * three-argument one delegates to it with webp as the extension. getAssetPath builds a relative
 * path from the code and extension, and the companion's getAllItems lists every constant in
 * declaration order, which runs through the SN, CT, NT and HW groups in turn.
 */
package com.dravelin.featureDoubleExposure;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum DoubleExposureItem {
   SN1("SN1", R.drawable.ic_toolbar_double_exposure_sn1, "SN"),
   SN2("SN2", R.drawable.ic_toolbar_double_exposure_sn2, "SN"),
   SN3("SN3", R.drawable.ic_toolbar_double_exposure_sn3, "SN"),
   SN4("SN4", R.drawable.ic_toolbar_double_exposure_sn4, "SN"),
   SN5("SN5", R.drawable.ic_toolbar_double_exposure_sn5, "SN"),
   SN6("SN6", R.drawable.ic_toolbar_double_exposure_sn6, "SN"),
   CT1("CT1", R.drawable.ic_toolbar_double_exposure_ct1, "CT"),
   CT2("CT2", R.drawable.ic_toolbar_double_exposure_ct2, "CT"),
   CT3("CT3", R.drawable.ic_toolbar_double_exposure_ct3, "CT"),
   CT4("CT4", R.drawable.ic_toolbar_double_exposure_ct4, "CT"),
   CT5("CT5", R.drawable.ic_toolbar_double_exposure_ct5, "CT"),
   NT1("NT1", R.drawable.ic_toolbar_double_exposure_nt1, "NT"),
   NT2("NT2", R.drawable.ic_toolbar_double_exposure_nt2, "NT"),
   NT3("NT3", R.drawable.ic_toolbar_double_exposure_nt3, "NT"),
   NT4("NT4", R.drawable.ic_toolbar_double_exposure_nt4, "NT"),
   NT5("NT5", R.drawable.ic_toolbar_double_exposure_nt5, "NT"),
   /**
    * HW1 is the one constant that passes an explicit extension, so its asset path ends in .jpg
    * while every other entry gets .webp.
    */
   HW1("HW1", R.drawable.ic_toolbar_double_exposure_hw1, "HW", "jpg"),
   HW2("HW2", R.drawable.ic_toolbar_double_exposure_hw2, "HW"),
   HW3("HW3", R.drawable.ic_toolbar_double_exposure_hw3, "HW"),
   HW4("HW4", R.drawable.ic_toolbar_double_exposure_hw4, "HW"),
   HW5("HW5", R.drawable.ic_toolbar_double_exposure_hw5, "HW");

   @NotNull
   public static final DoubleExposureItem.Companion Companion = new DoubleExposureItem.Companion();
   @NotNull
   public final String code;
   @NotNull
   public final String extension;
   public final int iconResId;
   @NotNull
   public final String group;

   // Most assets are stored as webp
   DoubleExposureItem(String code, int iconResId, String group) {
      this(code, iconResId, group, "webp");
   }

   DoubleExposureItem(String code, int iconResId, String group, String extension) {
      this.code = code;
      this.iconResId = iconResId;
      this.group = group;
      this.extension = extension;
   }

   @NotNull
   public final String getAssetPath() {
      // For HW2 this gives double_exposure/HW2.webp; the code goes in unchanged, so the asset file
      // name must match its exact case.
      StringBuilder builder = new StringBuilder("double_exposure/");
      builder.append(this.code);
      builder.append('.');
      builder.append(this.extension);
      return builder.toString();
   }

   public static final class Companion {
      @NotNull
      public final List<DoubleExposureItem> getAllItems() {
         // values() returns a new array on each call, so the list follows declaration order and
         // changes to it cannot alter the enum's own constants array.
         return ArraysKt.toList(DoubleExposureItem.values());
      }
   }
}
