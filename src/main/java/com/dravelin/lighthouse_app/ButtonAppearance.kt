/*
 * Builds button color sets from the current Lighthouse theme colors. Each factory is composable:
 * it reads currentLighthouseColors() when invoked and returns a new anonymous ButtonAppearance.
 * Its colors are computed once, when the object is built. Nothing is remembered, so each call,
 * including one on recomposition, yields a fresh instance. A theme change reaches a button only if
 * a factory is called again. reset() does nothing in any of these factories.
 */
package com.dravelin.lighthouse_app

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import com.dravelin.lighthouse.currentLighthouseColors

@Stable
interface ButtonAppearance {
    /**
     * Holds the enabled and disabled background and content colors for Material buttons.
     */
    val colors: ButtonColors
    /**
     * Implemented as a no-op by every factory in the companion.
     */
    fun reset()

    companion object {
        @Composable
        fun neutralTinted(): ButtonAppearance {
            return object : ButtonAppearance {
                /**
                 * Background comes from the palette's neutral tint. Disabled content uses
                 * disabledFill, where the other factories use onDisabled.
                 */
                override val colors: ButtonColors = ButtonDefaults.buttonColors(
                    backgroundColor = currentLighthouseColors().palette.neutralTint,
                    contentColor = currentLighthouseColors().onNeutralTint,
                    disabledBackgroundColor = currentLighthouseColors().disabledTint,
                    disabledContentColor = currentLighthouseColors().disabledFill
                )

                override fun reset() {}
            }
        }

        @Composable
        fun brandFilled(): ButtonAppearance {
            return object : ButtonAppearance {
                /**
                 * This is a solid brand background with onFill content. When disabled, it switches
                 * to the disabledFill background.
                 */
                override val colors: ButtonColors = ButtonDefaults.buttonColors(
                    backgroundColor = currentLighthouseColors().brandFill,
                    contentColor = currentLighthouseColors().onFill,
                    disabledBackgroundColor = currentLighthouseColors().disabledFill,
                    disabledContentColor = currentLighthouseColors().onDisabled,
                )

                override fun reset() {}
            }
        }

        @Composable
        fun brandTinted(): ButtonAppearance {
            return object : ButtonAppearance {
                /**
                 * This is the tinted counterpart of brandFilled. It uses disabledTint rather than
                 * disabledFill as its disabled background.
                 */
                override val colors: ButtonColors = ButtonDefaults.buttonColors(
                    backgroundColor = currentLighthouseColors().brandTint,
                    contentColor = currentLighthouseColors().onBrandTint,
                    disabledBackgroundColor = currentLighthouseColors().disabledTint,
                    disabledContentColor = currentLighthouseColors().onDisabled,
                )

                override fun reset() {}
            }
        }

        @Composable
        fun destructiveFilled(): ButtonAppearance {
            return object : ButtonAppearance {
                /**
                 * The destructive background is read from the palette. Its content color onFill is
                 * shared with brandFilled.
                 */
                override val colors: ButtonColors = ButtonDefaults.buttonColors(
                    backgroundColor = currentLighthouseColors().palette.destructiveFill,
                    contentColor = currentLighthouseColors().onFill,
                    disabledBackgroundColor = currentLighthouseColors().disabledFill,
                    disabledContentColor = currentLighthouseColors().onDisabled,
                )

                override fun reset() {}
            }
        }
    }
}
