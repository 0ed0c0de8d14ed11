package com.dravelin.auth.normalizedclock

import java.util.Date

/**
 * Stores and retrieves the required difference to reach a normalized clock.
 */
interface ServerTimeDifferenceStorage {

  /**
   * Stores the difference between the given server time and the device clock, as computed by
   * [timeDiffCalculator]. Used to make sure the framework's clock will show correct time
   * even on clients with skewed devices clock.
   *
   * @param serverTime the server reported date.
   */
  fun storeServerTimeDifference(serverTime: Date, timeDiffCalculator: TimeDiffCalculator)

  /**
   * Returns the difference between the current device clock and the last stored reported server
   * time. If no value is stored this will return a default 0 value.
   */
  fun getTimeDifferenceMillis(): Long
}
