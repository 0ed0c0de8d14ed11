package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.ERROR]
 */
class BillingGeneralErrorException(msg: String) : GMSException(
    6,
    msg,
    ExceptionPermanence.PERMANENT
)
