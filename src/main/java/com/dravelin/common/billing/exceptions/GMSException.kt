package com.dravelin.common.billing.exceptions

/**
 * Base class for a GMS response-codes derived exceptions
 */
abstract class GMSException(
    errorCode: Int,
    message: String,
    permanence: ExceptionPermanence
) : BillingException(errorCode, permanence, message)
