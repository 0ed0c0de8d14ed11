/*
 * Verification failure that wraps the cause with a fixed message; it is marked permanent with code
 * 6.
 */
package com.dravelin.common.billing.exceptions

class GeneralConnectivityIssuesException(
        cause: Throwable
) : BillingVerificationError("Couldn't reach server.", ExceptionPermanence.PERMANENT, cause = cause)
