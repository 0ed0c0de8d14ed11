/*
 * Supplies ClockTimeProvider's time from SystemClock.uptimeMillis, milliseconds since boot
 * excluding deep sleep.
 */
package com.dravelin.common.video_engine.reverse

import android.os.SystemClock
import com.dravelin.common.video_engine.utils.ClockTimeProvider

class SystemClockTimeProvider : ClockTimeProvider {
    override fun uptimeMillis() = SystemClock.uptimeMillis()
}
