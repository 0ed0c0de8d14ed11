/*
 * Subtracts device from server epoch milliseconds, so a positive result means the device clock
 * runs behind.
 */
package com.dravelin.auth.normalizedclock

import java.util.Date

/**
 * Calculates the difference: serverTime.time - deviceTime.time
 */
object TimeDiffCalculatorImpl : TimeDiffCalculator {
  override fun calculateDifference(serverTime: Date, deviceTime: Date): Long {
    return serverTime.time - deviceTime.time
  }
}
