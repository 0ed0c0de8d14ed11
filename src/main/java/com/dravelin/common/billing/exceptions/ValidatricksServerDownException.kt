/*
 * Transient verification failure whose response code the caller passes instead of the default.
 */
package com.dravelin.common.billing.exceptions

class ValidatricksServerDownException(
        msg: String, responseCode: Int
) : BillingVerificationError(msg, ExceptionPermanence.TRANSIENT, responseCode)
