package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.FEATURE_NOT_SUPPORTED]
 */
class BillingFeatureNotSupportedException(msg: String) : GMSException(
    -2,
    msg,
    ExceptionPermanence.PERMANENT
)
