/*
 * Permanent verification failure carrying the caller's response code rather than the default 6.
 */
package com.dravelin.common.billing.exceptions

class ValidatricksServerError(
        msg: String, responseCode: Int
) : BillingVerificationError(msg, ExceptionPermanence.PERMANENT, responseCode)
