/*
 * Permanent verification failure with only a message; its response code defaults to 6.
 */
package com.dravelin.common.billing.exceptions

class BadRequestException(
        msg: String
) : BillingVerificationError(msg, ExceptionPermanence.PERMANENT)
