/*
 * Permanent billing failure with an error code and message given by the caller.
 */
package com.dravelin.common.billing.exceptions

class UnauthorizedError(
        errorCode: Int, msg: String
) : BillingException(errorCode, ExceptionPermanence.PERMANENT, msg)
