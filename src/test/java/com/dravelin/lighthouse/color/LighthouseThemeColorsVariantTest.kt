package com.dravelin.lighthouse.color

import org.junit.Assert.assertTrue
import org.junit.Test

/** The dark theme's selection background is a faint tint of its active blue, as the light theme's is. */
class LighthouseThemeColorsVariantTest {
    @Test
    fun darkSelectionBackgroundIsTranslucent() {
        assertTrue(LighthouseThemeColorsVariant.Dark().selectionBackground.alpha < 0.5f)
    }
}
