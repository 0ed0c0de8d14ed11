/*
 * Base for verification failures; the response code defaults to 6 unless a subclass passes one.
 */
package com.dravelin.common.billing.exceptions

abstract class BillingVerificationError(
        message: String,
        permanence: ExceptionPermanence,
        val responseCode: Int = 6,
        cause: Throwable? = null
) : BillingException(responseCode, permanence, message, cause)
