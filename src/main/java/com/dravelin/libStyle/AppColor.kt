/*
 * Exposes the app's palette to Compose as read-only composable getters, so each value is worked
 * out again on every read in composition and the object keeps no state. A getter either reads a
 * color resource through colorResource for the current configuration, returns a fixed ARGB Long
 * constant, or derives from another entry by returning it as it is or by replacing its alpha with
 * copy. Each property's getter is renamed on the JVM with @get:JvmName because its default name
 * would be the same as the getX() function beside it, and the two would clash. Every getX() only
 * returns its property, so both forms always give the same color.
 */
package com.dravelin.libStyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.dravelin.photoleap.R

/**
 * The app's colors, read in composition. Each one is a property, and also a getX() function, the
 * form many callers use.
 */
object AppColor {
    /** Same value as brandColor. */
    @get:JvmName("brandColorWithGroup")
    val brandColorWithGroup: Color
        /**
         * Reads brandColor on each call, so both follow the app_brand resource and a change to
         * that resource reaches both.
         */
        @Composable @ReadOnlyComposable get() = brandColor

    /**
     * Function form for callers that prefer a call to a property; since it returns the property,
     * the two cannot drift apart.
     */
    @Composable @ReadOnlyComposable
    fun getBrandColorWithGroup(): Color = brandColorWithGroup

    @get:JvmName("onBrandColor")
    val onBrandColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_on_brand)

    @Composable @ReadOnlyComposable
    fun getOnBrandColor(): Color = onBrandColor

    /** Returns errorColor's value, not a surface resource, so editing errorColor changes this too. */
    @get:JvmName("surfaceColor")
    val surfaceColor: Color
        @Composable @ReadOnlyComposable get() = errorColor

    @Composable @ReadOnlyComposable
    fun getSurfaceColor(): Color = surfaceColor

    /** Same base as hoverOverlayColor; the two differ only in alpha. */
    @get:JvmName("disabledContentColor")
    val disabledContentColor: Color
        /**
         * copy keeps brandPrimaryColor's red, green and blue and sets alpha to 0.48, so an opaque
         * brand primary becomes 48% opaque; any alpha the resource had is replaced, not
         * multiplied.
         */
        @Composable @ReadOnlyComposable get() = brandPrimaryColor.copy(alpha = 0.48f)

    @Composable @ReadOnlyComposable
    fun getDisabledContentColor(): Color = disabledContentColor

    /** Fixed constant rather than a color resource, so configuration-specific resources never affect it. */
    @get:JvmName("errorColor")
    val errorColor: Color
        /**
         * The Long is read as a packed ARGB value, so the color is the same in every theme and
         * configuration.
         */
        @Composable @ReadOnlyComposable get() = Color(4291940308L)

    @Composable @ReadOnlyComposable
    fun getErrorColor(): Color = errorColor

    /** Chains through surfaceColor, so it ultimately rests on errorColor's constant. */
    @get:JvmName("selectedOverlayColor")
    val selectedOverlayColor: Color
        /**
         * Alpha 0.12 replaces errorColor's own alpha, so this overlay is errorColor's RGB at 12%
         * opacity.
         */
        @Composable @ReadOnlyComposable get() = surfaceColor.copy(alpha = 0.12f)

    @Composable @ReadOnlyComposable
    fun getSelectedOverlayColor(): Color = selectedOverlayColor

    @get:JvmName("hoverOverlayColor")
    val hoverOverlayColor: Color
        /**
         * With 0.08 here and 0.48 in disabledContentColor, the hover overlay is one sixth as
         * opaque as disabled content over the same RGB.
         */
        @Composable @ReadOnlyComposable get() = brandPrimaryColor.copy(alpha = 0.08f)

    @Composable @ReadOnlyComposable
    fun getHoverOverlayColor(): Color = hoverOverlayColor

    /** Mirrors dividerColor, so the two always change together. */
    @get:JvmName("borderColor")
    val borderColor: Color
        @Composable @ReadOnlyComposable get() = dividerColor

    @Composable @ReadOnlyComposable
    fun getBorderColor(): Color = borderColor

    @get:JvmName("dividerColor")
    val dividerColor: Color
        /**
         * Changing the app_divider resource also changes borderColor, which returns this
         * unchanged.
         */
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_divider)

    @Composable @ReadOnlyComposable
    fun getDividerColor(): Color = dividerColor

    /** Mirrors textColor. */
    @get:JvmName("textPrimaryColor")
    val textPrimaryColor: Color
        @Composable @ReadOnlyComposable get() = textColor

    @Composable @ReadOnlyComposable
    fun getTextPrimaryColor(): Color = textPrimaryColor

    @get:JvmName("iconColor")
    val iconColor: Color
        /**
         * The app_icon resource also feeds placeholderTextColor.
         */
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_icon)

    @Composable @ReadOnlyComposable
    fun getIconColor(): Color = iconColor

    /** Fixed constant like errorColor. */
    @get:JvmName("warningColor")
    val warningColor: Color
        @Composable @ReadOnlyComposable get() = Color(4294929246L)

    @Composable @ReadOnlyComposable
    fun getWarningColor(): Color = warningColor

    @get:JvmName("brandColor")
    val brandColor: Color
        /**
         * brandColorWithGroup returns this unchanged.
         */
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_brand)

    @Composable @ReadOnlyComposable
    fun getBrandColor(): Color = brandColor

    @get:JvmName("brandVariantColor")
    val brandVariantColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_brand_variant)

    @Composable @ReadOnlyComposable
    fun getBrandVariantColor(): Color = brandVariantColor

    @get:JvmName("brandDarkColor")
    val brandDarkColor: Color
        /**
         * pressedBrandColor returns this unchanged, so editing app_brand_dark also moves the
         * pressed state.
         */
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_brand_dark)

    @Composable @ReadOnlyComposable
    fun getBrandDarkColor(): Color = brandDarkColor

    @get:JvmName("brandPrimaryColor")
    val brandPrimaryColor: Color
        /**
         * This is the base for both disabledContentColor and hoverOverlayColor, which differ from
         * it only in alpha.
         */
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_brand_primary)

    @Composable @ReadOnlyComposable
    fun getBrandPrimaryColor(): Color = brandPrimaryColor

    @get:JvmName("accentColor")
    val accentColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_accent)

    @Composable @ReadOnlyComposable
    fun getAccentColor(): Color = accentColor

    @get:JvmName("accentVariantColor")
    val accentVariantColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_accent_variant)

    @Composable @ReadOnlyComposable
    fun getAccentVariantColor(): Color = accentVariantColor

    @get:JvmName("highlightColor")
    val highlightColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_highlight)

    @Composable @ReadOnlyComposable
    fun getHighlightColor(): Color = highlightColor

    @get:JvmName("textColor")
    val textColor: Color
        @Composable @ReadOnlyComposable get() = colorResource(R.color.app_text)

    @Composable @ReadOnlyComposable
    fun getTextColor(): Color = textColor

    /** Derived from iconColor at 60% alpha. */
    @get:JvmName("placeholderTextColor")
    val placeholderTextColor: Color
        /**
         * 0.6 replaces iconColor's alpha rather than scaling it, so an icon color at 30% opacity
         * would give a placeholder at 60%, more opaque than the icon.
         */
        @Composable @ReadOnlyComposable get() = iconColor.copy(alpha = 0.6f)

    @Composable @ReadOnlyComposable
    fun getPlaceholderTextColor(): Color = placeholderTextColor

    /** Fixed constant, independent of resources. */
    @get:JvmName("outlineColor")
    val outlineColor: Color
        @Composable @ReadOnlyComposable get() = Color(4280032286L)

    @Composable @ReadOnlyComposable
    fun getOutlineColor(): Color = outlineColor

    /** Same value as brandDarkColor. */
    @get:JvmName("pressedBrandColor")
    val pressedBrandColor: Color
        @Composable @ReadOnlyComposable get() = brandDarkColor

    @Composable @ReadOnlyComposable
    fun getPressedBrandColor(): Color = pressedBrandColor

    /** Same value as neutralVariantColor, so it is constant too. */
    @get:JvmName("disabledColor")
    val disabledColor: Color
        @Composable @ReadOnlyComposable get() = neutralVariantColor

    @Composable @ReadOnlyComposable
    fun getDisabledColor(): Color = disabledColor

    /** Fixed constant. */
    @get:JvmName("neutralColor")
    val neutralColor: Color
        @Composable @ReadOnlyComposable get() = Color(4288180479L)

    @Composable @ReadOnlyComposable
    fun getNeutralColor(): Color = neutralColor

    @get:JvmName("neutralVariantColor")
    val neutralVariantColor: Color
        /**
         * disabledColor, and through it focusOverlayColor, read this constant, so changing it
         * moves both.
         */
        @Composable @ReadOnlyComposable get() = Color(4289037055L)

    @Composable @ReadOnlyComposable
    fun getNeutralVariantColor(): Color = neutralVariantColor

    /** Rests on disabledColor and therefore on neutralVariantColor's constant. */
    @get:JvmName("focusOverlayColor")
    val focusOverlayColor: Color
        /**
         * Alpha 0.16 replaces the constant's own alpha, so the overlay is neutralVariantColor's
         * RGB at 16% opacity.
         */
        @Composable @ReadOnlyComposable get() = disabledColor.copy(alpha = 0.16f)

    @Composable @ReadOnlyComposable
    fun getFocusOverlayColor(): Color = focusOverlayColor

    /** Fixed constant, unaffected by color resources. */
    @get:JvmName("inverseColor")
    val inverseColor: Color
        @Composable @ReadOnlyComposable get() = Color(4290427578L)

    /**
     * Like every getX() here, returns the property, so callers of either form get the same value.
     */
    @Composable @ReadOnlyComposable
    fun getInverseColor(): Color = inverseColor
}
