package com.dravelin.common.billing.exceptions

/**
 * Every BillingException carries exactly one of these two values.
 */
enum class ExceptionPermanence {
    /**
     * An error that may recover with no user involvement within a reasonable amount of time.
     */
    TRANSIENT,
    /**
     * An error that the system detected to be permanent and will require user involvement
     * (e.g. - product is out of stock, user couldn't authenticate)
     */
    PERMANENT
}
