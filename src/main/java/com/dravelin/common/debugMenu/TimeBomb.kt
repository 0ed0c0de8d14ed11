/*
 * Holds a thirty-day duration and a millisecond timestamp formatter with zone offset.
 */
package com.dravelin.common.debugMenu

import java.time.Duration
import java.time.format.DateTimeFormatter

private val timeBombDuration = Duration.ofDays(30)

private val timeBombFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSX")
