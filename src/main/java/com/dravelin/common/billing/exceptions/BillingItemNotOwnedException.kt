package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.ITEM_NOT_OWNED]
 */
class BillingItemNotOwnedException(msg: String) : GMSException(
    8,
    msg,
    ExceptionPermanence.PERMANENT
)
