package com.dravelin.common.tweaks

import com.squareup.seismic.ShakeDetector

/**
 * OnSingleShakeListener - Provides a custom shake listener (delegate)
 * exposes a single hearShake handling call every cooldown period.
 */
internal class OnSingleShakeListener : ShakeDetector.Listener {
    /**
     * Must be set before the first shake, or hearShake throws.
     */
    lateinit var delegate: ShakeDetector.Listener
    private var lastShakeTimeMillis: Long = 0

    override fun hearShake() {
        val currentTimeMillis = System.currentTimeMillis()
        val real = currentTimeMillis - lastShakeTimeMillis
        // Shakes within 2000 ms of the last forwarded one are dropped. The first shake passes
        // because the start time is zero.
        if (real > VALID_SHAKE_COOLDOWN) {
            lastShakeTimeMillis = currentTimeMillis
            delegate.hearShake()
        }
    }

    companion object {
        private const val VALID_SHAKE_COOLDOWN: Long = 2000
    }
}
