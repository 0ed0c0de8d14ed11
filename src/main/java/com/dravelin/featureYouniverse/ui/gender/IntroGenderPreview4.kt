/*
 * No-op continue callback passed to the gender screen preview.
 */
package com.dravelin.featureYouniverse.ui.gender

internal object IntroGenderPreviewOnContinue : Function0<Unit> {
    override fun invoke() {
    }
}
