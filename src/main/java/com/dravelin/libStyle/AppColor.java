package com.dravelin.libStyle;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless; use INSTANCE. Every getter returns a Compose color as its packed long value.
 */
@StabilityInferred(parameters = 1)
public final class AppColor {
   @NotNull
   public static final AppColor INSTANCE = new AppColor();

   /**
    * Same value as getBrandColor. $composer must be non-null because y is called on it directly.
    */
   @Composable
   @ReadOnlyComposable
   public final long getBrandColorWithGroup(@Nullable Composer $composer, int $$default) {
      Function3 function = ComposerKt.a;
      $composer.y(-1906672481);
      long color = getBrandColor($composer);
      $composer.O();
      return color;
   }

   /**
    * Resource-backed like the other single-call getters, and needs a non-null $composer.
    */
   @Composable
   @ReadOnlyComposable
   public final long getOnBrandColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131100662, $composer);
   }

   /**
    * Returns getErrorColor's value, not a surface resource, so editing getErrorColor changes this
    * too.
    */
   @Composable
   @ReadOnlyComposable
   public final long getSurfaceColor(@Nullable Composer $composer, int $$default) {
      Function3 function = ComposerKt.a;
      $composer.y(1236500159);
      long color = getErrorColor();
      $composer.O();
      return color;
   }

   /**
    * Same base as getHoverOverlayColor; the two differ only in the float factor passed to Color.b.
    */
   @Composable
   @ReadOnlyComposable
   public final long getDisabledContentColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return Color.b(getBrandPrimaryColor($composer), 0.48F);
   }

   /**
    * Fixed constant rather than a color resource, so configuration-specific resources never affect
    * it.
    */
   @Composable
   @ReadOnlyComposable
   public final long getErrorColor() {
      Function3 function = ComposerKt.a;
      return ColorKt.d(4291940308L);
   }

   /**
    * Chains through getSurfaceColor, so it ultimately rests on getErrorColor's constant.
    */
   @Composable
   @ReadOnlyComposable
   public final long getSelectedOverlayColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return Color.b(getSurfaceColor($composer, 0), 0.12F);
   }

   @Composable
   @ReadOnlyComposable
   public final long getHoverOverlayColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return Color.b(getBrandPrimaryColor($composer), 0.08F);
   }

   /**
    * Mirrors getDividerColor, so the two always change together.
    */
   @Composable
   @ReadOnlyComposable
   public final long getBorderColor(@Nullable Composer $composer, int $$default) {
      Function3 function = ComposerKt.a;
      $composer.y(923115985);
      long color = getDividerColor($composer);
      $composer.O();
      return color;
   }

   @Composable
   @ReadOnlyComposable
   public final long getDividerColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099852, $composer);
   }

   /**
    * Mirrors getTextColor.
    */
   @Composable
   @ReadOnlyComposable
   public final long getTextPrimaryColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      $composer.y(-811297008);
      long color = getTextColor($composer);
      $composer.O();
      return color;
   }

   @Composable
   @ReadOnlyComposable
   public final long getIconColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099682, $composer);
   }

   /**
    * Fixed constant like getErrorColor, though it still brackets the value with y and O.
    */
   @Composable
   @ReadOnlyComposable
   public final long getWarningColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      $composer.y(-351157027);
      long color = ColorKt.d(4294929246L);
      $composer.O();
      return color;
   }

   @Composable
   @ReadOnlyComposable
   public final long getBrandColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099844, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getBrandVariantColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099847, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getBrandDarkColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099846, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getBrandPrimaryColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099845, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getAccentColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099849, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getAccentVariantColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099850, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getHighlightColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099851, $composer);
   }

   @Composable
   @ReadOnlyComposable
   public final long getTextColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return ColorResources_androidKt.a(2131099854, $composer);
   }

   /**
    * Derived from getIconColor with a 0.6F factor.
    */
   @Composable
   @ReadOnlyComposable
   public final long getPlaceholderTextColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      $composer.y(-1277377554);
      long color = Color.b(getIconColor($composer), 0.6F);
      $composer.O();
      return color;
   }

   /**
    * Fixed constant, independent of resources and of any Composer.
    */
   @Composable
   @ReadOnlyComposable
   public final long getOutlineColor() {
      Function3 function = ComposerKt.a;
      return ColorKt.d(4280032286L);
   }

   /**
    * Same value as getBrandDarkColor.
    */
   @Composable
   @ReadOnlyComposable
   public final long getPressedBrandColor(@Nullable Composer $composer, int $$default) {
      Function3 function = ComposerKt.a;
      $composer.y(850117893);
      long color = getBrandDarkColor($composer);
      $composer.O();
      return color;
   }

   /**
    * Same value as getNeutralVariantColor, so it is constant too.
    */
   @Composable
   @ReadOnlyComposable
   public final long getDisabledColor(@Nullable Composer $composer, int $$default) {
      Function3 function = ComposerKt.a;
      $composer.y(-2002370443);
      long color = getNeutralVariantColor();
      $composer.O();
      return color;
   }

   /**
    * Fixed constant; takes no Composer.
    */
   @Composable
   @ReadOnlyComposable
   public final long getNeutralColor() {
      Function3 function = ComposerKt.a;
      return ColorKt.d(4288180479L);
   }

   @Composable
   @ReadOnlyComposable
   public final long getNeutralVariantColor() {
      Function3 function = ComposerKt.a;
      return ColorKt.d(4289037055L);
   }

   /**
    * Rests on getDisabledColor and therefore on getNeutralVariantColor's constant.
    */
   @Composable
   @ReadOnlyComposable
   public final long getFocusOverlayColor(@Nullable Composer $composer) {
      Function3 function = ComposerKt.a;
      return Color.b(getDisabledColor($composer, 0), 0.16F);
   }

   /**
    * Fixed constant, unaffected by color resources.
    */
   @Composable
   @ReadOnlyComposable
   public final long getInverseColor() {
      Function3 function = ComposerKt.a;
      return ColorKt.d(4290427578L);
   }
}
