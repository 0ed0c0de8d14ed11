package com.dravelin.auth.normalizedclock

import java.util.Date

/**
 * Calculates the difference between two dates.
 */
interface TimeDiffCalculator {
  /**
   * @return the difference in milli seconds between the two given dates.
   */
  fun calculateDifference(date1: Date, date2: Date): Long
}
