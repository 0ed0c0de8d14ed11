/*
 * Token timing in seconds: a fourteen-day lifetime and a shorter refresh interval.
 */
package com.dravelin.common.billing.griffin

import java.util.concurrent.TimeUnit

import kotlin.math.min

internal val tokenLifetimeSeconds = TimeUnit.DAYS.toSeconds(14)
/**
 * Half of fourteen days is 7 days, so the 3-day cap wins, giving 259200 seconds.
 */
internal val refreshIntervalSeconds = min(tokenLifetimeSeconds / 2, TimeUnit.DAYS.toSeconds(3))
