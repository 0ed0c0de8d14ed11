/*
 * DataStore update transform that discards the current flag and returns true.
 */
package com.dravelin.analytics.core.delta

internal class OptOutProviderClean2 {
    suspend operator fun invoke(it: Boolean) = true
}
