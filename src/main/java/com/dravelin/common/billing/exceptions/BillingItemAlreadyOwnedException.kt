package com.dravelin.common.billing.exceptions

/**
 * Represents [BillingResponseCode.ITEM_ALREADY_OWNED]
 */
class BillingItemAlreadyOwnedException(msg: String) : GMSException(
    7,
    msg,
    ExceptionPermanence.PERMANENT
)
