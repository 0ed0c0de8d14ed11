package com.dravelin.common.billing.exceptions

/**
 * A 404 from Griffin (e.g. an unknown public key id); always PERMANENT.
 */
class NotFound(msg: String) : BillingException(404, ExceptionPermanence.PERMANENT, msg)
