/*
 * Groups retry count, timeout and delay settings; every field defaults to a companion constant.
 */
package com.dravelin.common.billing

/**
 * The last default works out to 100 * 10 * 2 = 2000.
 */
data class GmsExecutionParams(
    val numberOfTries: Int = DEFAULT_NUMBER_OF_TRIES,
    val timeoutInMs: Int = DEFAULT_TIMEOUT_IN_MS,
    val initialDelayInMs: Int = DEFAULT_INITIAL_DELAY_IN_MS,
    val waitingTimesAfterEndConnection: Int = DEFAULT_INITIAL_DELAY_IN_MS * 10*2
) {
    companion object {
        const val DEFAULT_TIMEOUT_IN_MS: Int = 10_000
        const val DEFAULT_NUMBER_OF_TRIES: Int = 5
        const val DEFAULT_INITIAL_DELAY_IN_MS: Int = 100
    }
}
