/*
 * Builds a Material theme whose color slots all come from AppColor getters and whose light flag
 * follows the system night mode. It then nests a LighthouseTheme inside that theme and renders the
 * given block within both.
 */
package com.dravelin.libStyle

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import com.dravelin.lighthouse.LighthouseTheme

@Composable
fun AppTheme(
    block: @Composable () -> Unit
) {
    // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark; NIGHT_NO and
    // NIGHT_UNDEFINED both give a light theme.
    val isDarkTheme =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // isLight is the only slot here that depends on the night mode; every color is read from
    // AppColor the same way in either mode, and error is left as Color.Unspecified.
    val colors: Colors = Colors(
        primary = AppColor.getDisabledColor(),
        primaryVariant = AppColor.getDisabledColor(),
        secondary = AppColor.getSurfaceColor(),
        secondaryVariant = AppColor.getSurfaceColor(),
        background = AppColor.getBorderColor(),
        surface = AppColor.getBorderColor(),
        error = Color.Unspecified,
        onPrimary = AppColor.getBrandColor(),
        onSecondary = AppColor.getBrandColor(),
        onBackground = AppColor.getBrandColorWithGroup(),
        onSurface = AppColor.getBrandColorWithGroup(),
        onError = AppColor.getOnBrandColor(),
        isLight = !isDarkTheme
    )

    val typography = Typography(AppTypography.appFontFamily)

    // shapes is read from the enclosing MaterialTheme at this point, so only colors and typography
    // are replaced for the content.
    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = MaterialTheme.shapes
    ) {
        // overrideColors takes the Lighthouse color set as its receiver and returns a copy with
        // just the overlay and outline slots changed, the hover and variant outline reusing the
        // neutral colors at 16% alpha.
        LighthouseTheme(isDark = true,
            overrideColors = {
                copy(
                    // overlay
                    backOverlay = AppColor.getNeutralColor(),
                    hoverOverlay = AppColor.getNeutralColor().copy(alpha = 0.16f),

                    // outline
                    outline = AppColor.getNeutralVariantColor(),
                    outlineVariant = AppColor.getNeutralVariantColor().copy(alpha = 0.16f)
                )
            }) {
            block()
        }
    }
}
