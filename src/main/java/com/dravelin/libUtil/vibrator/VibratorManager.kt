/*
 * Resolves the device's default vibrator once, from the application context, and plays a short
 * fixed buzz through a static helper.
 */
package com.dravelin.libUtil.vibrator

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VibratorManager @Inject constructor(@ApplicationContext context: Context) {
    val vibrator: Vibrator

    companion object {
        @JvmStatic
        fun vibrate(vibratorManager: VibratorManager) {
            val vibrator = vibratorManager.vibrator
            // Plays a single 100 ms pulse at amplitude 30 on the 1–255 scale.
            vibrator.vibrate(VibrationEffect.createOneShot(100, 30))
        }
    }

    init {
        // From API 31 the vibrator comes from the system VibratorManager, because the plain
        // vibrator service is deprecated there; older versions use that service directly.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as android.os.VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }
}
