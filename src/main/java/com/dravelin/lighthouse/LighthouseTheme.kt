/*
 * Builds a Compose theme that joins Material colors and typography read from the Android MDC theme
 * with Lighthouse colors and typography. The base Lighthouse palette is light or dark according to
 * the night mode. Its color holder goes through overrideColors, which by default replaces each
 * color whose attribute the context theme defines. The finished LighthouseColors and
 * LighthouseTypography are published through two static composition locals around a MaterialTheme,
 * and the accessors below read those locals back.
 */
package com.dravelin.lighthouse

import android.content.res.Configuration

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.core.content.res.getColorOrThrow

import com.google.android.material.composethemeadapter.createMdcTheme
import com.dravelin.lighthouse.color.LighthouseColors
import com.dravelin.lighthouse.color.LighthouseThemeColorsHolder
import com.dravelin.lighthouse.color.LighthouseThemeColorsVariant
import com.dravelin.lighthouse.color.darkColors
import com.dravelin.lighthouse.color.lightColors
import com.dravelin.lighthouse.typography.LighthouseTypography
import com.dravelin.lighthouse.typography.defaultTypography

/**
 * Outside any LighthouseTheme, a read of this local returns lightColors. Being static, a new
 * provided value recomposes the whole provided content rather than only the readers.
 */
val LocalLighthouseColors = staticCompositionLocalOf { lightColors }
/**
 * Outside any LighthouseTheme, a read of this local returns defaultTypography.
 */
val LocalLighthouseTypography = staticCompositionLocalOf { defaultTypography }


/**
 * By default isDark is true only when the masked uiMode equals UI_MODE_NIGHT_YES. The default
 * overrideColors relies on mapOf keeping insertion order, so the keys array passed to
 * obtainStyledAttributes and the entries walked by mapIndexed share the same index i. For example,
 * ltxL1 sits at index 8 and ltxL2 at 9. If the theme defines only ltxL1, hasValue(8) is true and
 * its theme color is used, while l2 keeps the holder's value. Every key is in the map, so the
 * getValue calls in copy find an entry.
 */
@Composable
fun LighthouseTheme(
    isDark: Boolean = (LocalConfiguration.current.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    overrideColors: @Composable LighthouseThemeColorsHolder.() -> LighthouseThemeColorsHolder = {
        //Create a mapping between resource ID and our Compose colors
        val colorsMap = mapOf(
            R.attr.ltxActiveColor to this.activeColor,
            R.attr.ltxContentEmphasized to this.contentEmphasized,
            R.attr.ltxErrorContent to this.errorContent,
            R.attr.ltxBackgroundPrimary to this.backgroundPrimary,
            R.attr.ltxBackgroundSecondary to this.backgroundSecondary,
            R.attr.ltxBackgroundTertiary to this.backgroundTertiary,
            R.attr.ltxContentPrimary to this.contentPrimary,
            R.attr.ltxContentSecondary to this.contentSecondary,
            R.attr.ltxL1 to this.l1,
            R.attr.ltxL2 to this.l2,
            R.attr.ltxL3 to this.l3,
            R.attr.ltxL4 to this.l4,
            R.attr.ltxSelectionBackground to this.selectionBackground,
            R.attr.ltxSelectionContent to this.selectionContent,
            R.attr.ltxStickerDepthHigh to this.stickerDepthHigh,
            R.attr.ltxStickerDepthLow to this.stickerDepthLow,
            R.attr.ltxBorderFocused to this.borderFocused,
            R.attr.ltxBorderLight to this.borderLight,
            R.attr.ltxBorderMuted to this.borderMuted,
            R.attr.ltxActivatedColor to this.activatedColor,
            R.attr.ltxBorderContrast to this.borderContrast,
            R.attr.ltxPremiumContentPrimary to this.premiumContentPrimary,
            R.attr.ltxPremiumBackgroundDarkest to this.premiumBackgroundDarkest,
            R.attr.ltxPremiumBackgroundDark to this.premiumBackgroundDark,
            R.attr.ltxPrimaryActionContent to this.primaryActionContent,
            R.attr.ltxPremiumBorderPrimary to this.premiumBorderPrimary,
            R.attr.ltxPremiumBorderSecondary to this.premiumBorderSecondary,
            R.attr.ltxGradientPrimaryBrandDark to this.gradientPrimaryBrandDark,
            R.attr.ltxGradientPrimaryBrandLight to this.gradientPrimaryBrandLight,
            R.attr.ltxPrimaryActionBackground to this.primaryActionBackground,
            R.attr.ltxSecondaryActionColor to this.secondaryActionColor,
            R.attr.ltxPrimaryActionColor to this.primaryActionColor,
            R.attr.ltxPremiumActionContentPrimary to this.premiumActionContentPrimary,
            R.attr.ltxGradientPrimaryBlack to this.gradientPrimaryBlack,
        )

        val ids = colorsMap.keys.toIntArray()

        // Read theme attributes
        val typedArray = LocalContext.current.obtainStyledAttributes(ids)

        // Build a Map containing the updated color attribute values
        val colorAttrToValue = colorsMap.entries
            .mapIndexed { i, entry ->
                // If we have a theme-overridden value, use it
                val colorValue = if (typedArray.hasValue(i)) {
                    // Theme has this attribute
                    Color(typedArray.getColorOrThrow(i))
                } else {
                    // Else let's default to our values
                    entry.value
                }
                // And return the entry
                entry.key to colorValue
            }
            .toMap()

        // Finally recycle the TypedArray, so that it can be re-used
        typedArray.recycle()

        copy(
            activeColor = colorAttrToValue.getValue(R.attr.ltxActiveColor),
            contentEmphasized = colorAttrToValue.getValue(R.attr.ltxContentEmphasized),
            errorContent = colorAttrToValue.getValue(R.attr.ltxErrorContent),
            backgroundPrimary = colorAttrToValue.getValue(R.attr.ltxBackgroundPrimary),
            backgroundSecondary = colorAttrToValue.getValue(R.attr.ltxBackgroundSecondary),
            backgroundTertiary = colorAttrToValue.getValue(R.attr.ltxBackgroundTertiary),
            contentPrimary = colorAttrToValue.getValue(R.attr.ltxContentPrimary),
            contentSecondary = colorAttrToValue.getValue(R.attr.ltxContentSecondary),
            l1 = colorAttrToValue.getValue(R.attr.ltxL1),
            l2 = colorAttrToValue.getValue(R.attr.ltxL2),
            l3 = colorAttrToValue.getValue(R.attr.ltxL3),
            l4 = colorAttrToValue.getValue(R.attr.ltxL4),
            selectionBackground = colorAttrToValue.getValue(R.attr.ltxSelectionBackground),
            selectionContent = colorAttrToValue.getValue(R.attr.ltxSelectionContent),
            stickerDepthHigh = colorAttrToValue.getValue(R.attr.ltxStickerDepthHigh),
            stickerDepthLow = colorAttrToValue.getValue(R.attr.ltxStickerDepthLow),
            borderFocused = colorAttrToValue.getValue(R.attr.ltxBorderFocused),
            borderLight = colorAttrToValue.getValue(R.attr.ltxBorderLight),
            borderMuted = colorAttrToValue.getValue(R.attr.ltxBorderMuted),
            activatedColor = colorAttrToValue.getValue(R.attr.ltxActivatedColor),
            borderContrast = colorAttrToValue.getValue(R.attr.ltxBorderContrast),
            premiumContentPrimary = colorAttrToValue.getValue(R.attr.ltxPremiumContentPrimary),
            premiumBackgroundDarkest = colorAttrToValue.getValue(R.attr.ltxPremiumBackgroundDarkest),
            premiumBackgroundDark = colorAttrToValue.getValue(R.attr.ltxPremiumBackgroundDark),
            primaryActionContent = colorAttrToValue.getValue(R.attr.ltxPrimaryActionContent),
            premiumBorderPrimary = colorAttrToValue.getValue(R.attr.ltxPremiumBorderPrimary),
            premiumBorderSecondary = colorAttrToValue.getValue(R.attr.ltxPremiumBorderSecondary),
            gradientPrimaryBrandDark = colorAttrToValue.getValue(R.attr.ltxGradientPrimaryBrandDark),
            gradientPrimaryBrandLight = colorAttrToValue.getValue(R.attr.ltxGradientPrimaryBrandLight),
            primaryActionBackground = colorAttrToValue.getValue(R.attr.ltxPrimaryActionBackground),
            secondaryActionColor = colorAttrToValue.getValue(R.attr.ltxSecondaryActionColor),
            primaryActionColor = colorAttrToValue.getValue(R.attr.ltxPrimaryActionColor),
            premiumActionContentPrimary = colorAttrToValue.getValue(R.attr.ltxPremiumActionContentPrimary),
            gradientPrimaryBlack = colorAttrToValue.getValue(R.attr.ltxGradientPrimaryBlack),
        )
    },
    content: @Composable () -> Unit
) {
    // Reads the Material colors and typography that the context's MDC theme declares, resolved for
    // the current layout direction.
    val mdcParams = createMdcTheme(
        context = LocalContext.current,
        layoutDirection = LocalLayoutDirection.current
    )

    // If the MDC theme yields no colors, the colors of the enclosing MaterialTheme are used.
    // Outside any MaterialTheme these are Material's defaults.
    val colors = mdcParams.colors ?: MaterialTheme.colors
    // Typography falls back the same way as the colors above.
    val typography = mdcParams.typography ?: MaterialTheme.typography

    // Only the base palette for the chosen mode is taken; the other palette is never read here.
    val themeColorsVariant = (if (isDark) darkColors else lightColors).themeColors

    // The holder is overridden and then rewrapped in the same variant it came from, so a Light
    // base stays Light and a Dark base stays Dark. overrideColors runs once per composition of
    // this function, which means the default version reads the theme attributes again on each
    // recomposition.
    val overrideColorsHolderVariant = when (themeColorsVariant) {
        is LighthouseThemeColorsVariant.Light -> LighthouseThemeColorsVariant.Light(
            overrideColors(themeColorsVariant.themeColorsHolder)
        )
        is LighthouseThemeColorsVariant.Dark -> LighthouseThemeColorsVariant.Dark(
            overrideColors(themeColorsVariant.themeColorsHolder)
        )
    }

    // Combines the Material colors used by MaterialTheme with the overridden Lighthouse variant
    // into the one object that screens read.
    val themeColors = LighthouseColors(materialColors = colors, themeColors = overrideColorsHolderVariant)

    // Only the Material part of the typography comes from the MDC theme or its fallback. Every
    // Lighthouse text style is copied unchanged from defaultTypography, so theme attributes never
    // alter them.
    val themeTypography = LighthouseTypography(
        materialTypography = typography,
        ltxTitleLarge = defaultTypography.ltxTitleLarge,
        ltxTitle1 = defaultTypography.ltxTitle1,
        ltxTitle2 = defaultTypography.ltxTitle2,
        ltxTitle3 = defaultTypography.ltxTitle3,
        ltxBody1 = defaultTypography.ltxBody1,
        ltxBody1Emphasized = defaultTypography.ltxBody1Emphasized,
        ltxBody2 = defaultTypography.ltxBody2,
        ltxBody2Emphasized = defaultTypography.ltxBody2Emphasized,
        ltxBody3 = defaultTypography.ltxBody3,
        ltxBody3Emphasized = defaultTypography.ltxBody3Emphasized,
        ltxFootnoteEmphasized = defaultTypography.ltxFootnoteEmphasized,
        ltxFootnote = defaultTypography.ltxFootnote,
        ltxButton1 = defaultTypography.ltxButton1,
        ltxButton2 = defaultTypography.ltxButton2,
        ltxCaption1 = defaultTypography.ltxCaption1,
        ltxCaption2 = defaultTypography.ltxCaption2,
        ltxCaption3 = defaultTypography.ltxCaption3
    )

    // Both locals are provided before MaterialTheme is entered, so content can read either the
    // Lighthouse values or the Material values.
    CompositionLocalProvider(
        LocalLighthouseColors provides themeColors,
        LocalLighthouseTypography provides themeTypography
    ) {
        // Material components read colors and typography from here. Lighthouse colors and
        // typography are reached only through the locals provided above.
        MaterialTheme(colors = colors, typography = typography, content = content)
    }
}

/**
 * Extension on the MaterialTheme object that returns the nearest provided Lighthouse colors, or
 * lightColors when no LighthouseTheme encloses the caller.
 */
val MaterialTheme.currentLighthouseColors: LighthouseColors
    /**
     * Being read-only composable, the getter only reads composition state and creates no group of
     * its own.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalLighthouseColors.current

/**
 * Extension that returns the nearest provided Lighthouse typography, or defaultTypography when no
 * LighthouseTheme encloses the caller.
 */
val MaterialTheme.currentLighthouseTypography: LighthouseTypography
    /**
     * Like the colors getter above, it only reads the local and adds no composition group.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalLighthouseTypography.current

/** The same as MaterialTheme.currentLighthouseColors, in the call form most screens use. */
@Composable
@ReadOnlyComposable
fun currentLighthouseColors(): LighthouseColors = LocalLighthouseColors.current

/** The same as MaterialTheme.currentLighthouseTypography, in the call form most screens use. */
@Composable
@ReadOnlyComposable
fun currentLighthouseTypography(): LighthouseTypography = LocalLighthouseTypography.current
