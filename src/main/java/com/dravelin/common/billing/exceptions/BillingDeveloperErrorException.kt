package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.DEVELOPER_ERROR]
 */
class BillingDeveloperErrorException(msg: String) : GMSException(
    5,
    msg,
    ExceptionPermanence.PERMANENT
)
