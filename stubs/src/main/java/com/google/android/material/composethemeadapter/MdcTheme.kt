// Stand-in for compose-theme-adapter's createMdcTheme (com.google.android.material.composethemeadapter),
// which this registry doesn't serve: reads the Material colors of the context's Android theme, as the
// library does; typography and shapes are left to MaterialTheme's defaults.
package com.google.android.material.composethemeadapter

import android.content.Context
import android.util.TypedValue
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.ContextCompat

data class ThemeParameters(
    val colors: Colors?,
    val typography: Typography?,
    val shapes: Shapes?,
)

/** The theme's Material colors, or null colors when the theme sets no colorPrimary. */
fun createMdcTheme(context: Context, layoutDirection: LayoutDirection): ThemeParameters {
    fun attr(name: String) = context.resources.getIdentifier(name, "attr", context.packageName)
    fun color(attr: Int): Color? {
        val value = TypedValue()
        if (attr == 0 || !context.theme.resolveAttribute(attr, value, true)) return null
        return when {
            value.resourceId != 0 -> Color(ContextCompat.getColor(context, value.resourceId))
            value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> Color(value.data)
            else -> null
        }
    }
    fun color(name: String) = color(attr(name))

    /**
     * With no colorPrimary this returns all-null parameters, whereas the library throws unless the
     * theme extends Theme.MaterialComponents.
     */
    val primary = color("colorPrimary") ?: return ThemeParameters(null, null, null)
    val light = TypedValue().let { context.theme.resolveAttribute(attr("isLightTheme"), it, true) && it.data != 0 }
    val base = if (light) lightColors() else darkColors()
    val colors = base.copy(
        primary = primary,
        primaryVariant = color("colorPrimaryVariant") ?: base.primaryVariant,
        secondary = color("colorSecondary") ?: base.secondary,
        secondaryVariant = color("colorSecondaryVariant") ?: base.secondaryVariant,
        background = color(android.R.attr.colorBackground) ?: base.background,
        surface = color("colorSurface") ?: base.surface,
        error = color("colorError") ?: base.error,
        onPrimary = color("colorOnPrimary") ?: base.onPrimary,
        onSecondary = color("colorOnSecondary") ?: base.onSecondary,
        onBackground = color("colorOnBackground") ?: base.onBackground,
        onSurface = color("colorOnSurface") ?: base.onSurface,
        onError = color("colorOnError") ?: base.onError,
    )
    /**
     * layoutDirection is ignored here, while the library uses it when it reads the theme's shapes.
     */
    return ThemeParameters(colors, null, null)
}
