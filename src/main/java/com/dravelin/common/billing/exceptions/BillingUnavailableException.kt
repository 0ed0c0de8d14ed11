package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.BILLING_UNAVAILABLE]
 */
class BillingUnavailableException(msg: String) : GMSException(
    3,
    msg,
    ExceptionPermanence.PERMANENT
)
