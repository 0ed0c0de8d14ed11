package com.dravelin.lighthouse.color

import androidx.compose.ui.graphics.Color

/**
 * One value for each Lighthouse color role, in the order that the Light and Dark variants pass
 * them; the theme's overrideColors copies it with the Android theme's values.
 */
public data class LighthouseThemeColorsHolder(
    override val backgroundPrimary: Color,
    override val backgroundSecondary: Color,
    override val backgroundTertiary: Color,
    override val l1: Color,
    override val backOverlay: Color,
    override val contentPrimary: Color,
    override val contentSecondary: Color,
    override val hoverOverlay: Color,
    override val activeColor: Color,
    override val selectionBackground: Color,
    override val outline: Color,
    override val outlineVariant: Color,
    override val borderLight: Color,
    override val l2: Color,
    override val errorContent: Color,
    override val errorBackground: Color,
    override val transparent: Color,
    override val primaryActionContent: Color,
    override val stickerDepthLow: Color,
    override val gradientPrimaryBlack: Color,
    override val stickerDepthHigh: Color,
    override val activatedColor: Color,
    override val l3: Color,
    override val premiumContentPrimary: Color,
    override val premiumBackgroundDark: Color,
    override val contentEmphasized: Color,
    override val secondaryActionColor: Color,
    override val borderContrast: Color,
    override val premiumBackgroundDarkest: Color,
    override val borderMuted: Color,
    override val primaryActionBackground: Color,
    override val primaryActionColor: Color,
    override val selectionContent: Color,
    override val borderFocused: Color,
    override val l4: Color,
    override val gradientPrimaryBrandDark: Color,
    override val premiumActionContentPrimary: Color,
    override val premiumBorderSecondary: Color,
    override val gradientPrimaryBrandLight: Color,
    override val premiumBorderPrimary: Color,
) : LighthouseThemeColors
