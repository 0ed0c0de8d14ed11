package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.USER_CANCELED]
 */
class BillingUserCancelledException(msg: String) : GMSException(
    1,
    msg,
    ExceptionPermanence.PERMANENT
)
