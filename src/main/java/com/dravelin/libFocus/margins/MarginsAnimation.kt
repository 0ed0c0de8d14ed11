package com.dravelin.libFocus.margins

import android.animation.ValueAnimator

/**
 * Singleton holding the currently running margin animation (if exists)
 */
object MarginsAnimation {
    /**
     * MarginsUseCase cancels this before starting a new one, so only one animation writes the
     * margins at a time.
     */
    var currentAnimator: ValueAnimator? = null
}
