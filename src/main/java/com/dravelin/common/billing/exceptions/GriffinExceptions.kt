/*
 * Treats status 429 and every status from 500 through 599 as retryable; for example, 503 gives
 * true and 404 gives false.
 */
package com.dravelin.common.billing.exceptions

internal fun isRetryableStatus(statusCode: Int): Boolean =
        statusCode == 429 || statusCode in 500..599
