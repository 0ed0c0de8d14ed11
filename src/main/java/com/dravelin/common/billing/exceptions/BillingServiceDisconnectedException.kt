package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.SERVICE_DISCONNECTED]
 */
class BillingServiceDisconnectedException(msg: String) : GMSException(
    -1,
    msg,
    ExceptionPermanence.TRANSIENT
)
