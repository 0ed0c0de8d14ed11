/*
 * Keeps the offset between server and device time in a private SharedPreferences file;
 * storeServerTimeDifference writes it and getTimeDifferenceMillis reads it back for
 * NormalizedDeviceClock to add to device time.
 */
package com.dravelin.auth.normalizedclock

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

/**
 * Implementation of [ServerTimeDifferenceStorage] that stores the value in SharedPrefs.
 */
class ServerTimeDifferenceStorageImpl(context: Context) : ServerTimeDifferenceStorage {

  private val sharedPreferences: SharedPreferences by lazy {
    context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
  }

  override fun storeServerTimeDifference(serverTime: Date, timeDiffCalculator: TimeDiffCalculator) {
    // With TimeDiffCalculatorImpl this is server time minus now, so a server time of 10,000 ms
    // against a device time of 9,000 ms stores +1,000.
    val diff = timeDiffCalculator.calculateDifference(serverTime, Date())
    with(sharedPreferences.edit()) {
      putLong(TIME_DIFFERENCE_MILLIS, diff)
      // apply updates the in-memory value at once and writes to disk in the background.
      apply()
    }
  }

  override fun getTimeDifferenceMillis(): Long {
    // Returns 0 until a first store, so the clock then equals device time.
    return sharedPreferences.getLong(TIME_DIFFERENCE_MILLIS, DEFAULT_VALUE)
  }

  companion object {
    private val PREFERENCES_FILE = "device_clock"
    private val TIME_DIFFERENCE_MILLIS = "delta_millis"
    private val DEFAULT_VALUE = 0L
  }
}
