package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.SERVICE_TIMEOUT]
 */
class BillingServiceTimeoutException(msg: String) : GMSException(
    -3,
    msg,
    ExceptionPermanence.TRANSIENT
)
