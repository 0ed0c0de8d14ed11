/*
 * DataStore update transform returning the captured value and discarding the current one.
 */
package com.dravelin.analytics.core.delta

internal class OptOutProviderSet2(val value: Boolean) {
    suspend operator fun invoke(it: Boolean) = value
}
