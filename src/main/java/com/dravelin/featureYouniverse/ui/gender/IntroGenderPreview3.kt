/*
 * No-op selection callback for the preview, so taps change no preview state.
 */
package com.dravelin.featureYouniverse.ui.gender

import com.dravelin.featureYouniverse.model.GenderUiElement

internal object IntroGenderPreviewOnGenderSelected : Function1<GenderUiElement, Unit> {
    override fun invoke(p1: GenderUiElement) {
    }
}
