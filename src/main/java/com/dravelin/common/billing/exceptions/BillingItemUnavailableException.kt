package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.ITEM_UNAVAILABLE]
 */
class BillingItemUnavailableException(msg: String) : GMSException(
    4,
    msg,
    ExceptionPermanence.PERMANENT
)
