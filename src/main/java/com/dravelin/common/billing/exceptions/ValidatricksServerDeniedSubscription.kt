/*
 * Permanent verification failure where only the message varies and the code stays at 6.
 */
package com.dravelin.common.billing.exceptions

class ValidatricksServerDeniedSubscription(
        msg: String
) : BillingVerificationError(msg, ExceptionPermanence.PERMANENT)
