package com.dravelin.analytics.core.delta

/**
 * A batch failed in a way worth retrying: a network error, 429 or a 5xx status.
 */
internal class RetryRequestException : Exception()
