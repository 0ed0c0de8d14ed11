package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.SERVICE_UNAVAILABLE]
 */
class BillingServiceUnavailableException(msg: String) : GMSException(
    2,
    msg,
    ExceptionPermanence.TRANSIENT
)
