/*
 * No-op back callback that lets the gender preview build the screen.
 */
package com.dravelin.featureYouniverse.ui.gender

internal object IntroGenderPreviewOnBack : Function0<Unit> {
    override fun invoke() {

    }
}
