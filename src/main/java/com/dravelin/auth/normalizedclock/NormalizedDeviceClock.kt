package com.dravelin.auth.normalizedclock

import io.jsonwebtoken.Clock
import java.util.Date

/**
 * Clock implementation that relies on [ServerTimeDifferenceStorage] to get the difference between
 * the device clock and the server clock to return a normalized time around the global clock.
 */
class NormalizedDeviceClock(private val serverTimeDifferenceStorage: ServerTimeDifferenceStorage) :
    Clock {

  override fun now(): Date {
    val difference = serverTimeDifferenceStorage.getTimeDifferenceMillis()
    val now = Date().time + difference
    return Date(now)
  }
}
