package com.dravelin.common.billing.exceptions

/**
 * Represents the response code -100 (Play service crashed)
 */
class BillingPlayServiceCrashedException(msg: String) : GMSException(
    -100,
    msg,
    ExceptionPermanence.PERMANENT
)
