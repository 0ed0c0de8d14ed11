/*
 * Root runtime exception for billing failures, carrying a response code and a
 * transient-or-permanent flag.
 */
package com.dravelin.common.billing.exceptions

import com.dravelin.common.billing.BillingResponseCode

/**
 * Base class for a library-specific billing exceptions
 */
open class BillingException(
    @param:BillingResponseCode
    val errorCode: Int,
    val exceptionPermanence: ExceptionPermanence,
    msg: String,
    cause: Throwable? = null
) : RuntimeException(msg, cause) {
    /**
     * Appends the code and permanence after the standard class-and-message text.
     */
    override fun toString(): String =
        "${super.toString()}, errorCode=$errorCode, " + "exceptionPermanence=$exceptionPermanence"
}
