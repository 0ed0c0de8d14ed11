/*
 * Fallback for unmapped billing response codes; it reports code 6 and counts as transient.
 */
package com.dravelin.common.billing.exceptions

class BillingUnmappedErrorException(
        msg: String
) : GMSException(6, msg, ExceptionPermanence.TRANSIENT)
