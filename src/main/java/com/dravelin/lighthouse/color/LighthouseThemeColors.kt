/*
 * Declares the theme's color roles as read-only Compose Color properties with no defaults, so any
 * implementation must supply every one of them. LighthouseThemeColorsHolder does so as a data
 * class that takes them in this same order.
 */
package com.dravelin.lighthouse.color

import androidx.compose.ui.graphics.Color

/** The Lighthouse theme's color roles. */
public interface LighthouseThemeColors {
    /**
     * Each role here is abstract, so adding a role breaks LighthouseThemeColorsHolder until its
     * constructor gains a matching override parameter; renaming one must be done in both places.
     */
    public val backgroundPrimary: Color
    public val backgroundSecondary: Color
    public val backgroundTertiary: Color
    public val l1: Color
    public val backOverlay: Color
    public val contentPrimary: Color
    public val contentSecondary: Color
    public val hoverOverlay: Color
    public val activeColor: Color
    public val selectionBackground: Color
    public val outline: Color
    public val outlineVariant: Color
    public val borderLight: Color
    public val l2: Color
    public val errorContent: Color
    public val errorBackground: Color
    public val transparent: Color
    public val primaryActionContent: Color
    public val stickerDepthLow: Color
    public val gradientPrimaryBlack: Color
    public val stickerDepthHigh: Color
    public val activatedColor: Color
    public val l3: Color
    public val premiumContentPrimary: Color
    public val premiumBackgroundDark: Color
    public val contentEmphasized: Color
    public val secondaryActionColor: Color
    public val borderContrast: Color
    public val premiumBackgroundDarkest: Color
    public val borderMuted: Color
    public val primaryActionBackground: Color
    public val primaryActionColor: Color
    public val selectionContent: Color
    public val borderFocused: Color
    public val l4: Color
    public val gradientPrimaryBrandDark: Color
    public val premiumActionContentPrimary: Color
    public val premiumBorderSecondary: Color
    public val gradientPrimaryBrandLight: Color
    public val premiumBorderPrimary: Color
}
