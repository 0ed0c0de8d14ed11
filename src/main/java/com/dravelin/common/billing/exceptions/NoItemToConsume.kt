/*
 * Fixed permanent failure for having nothing to consume, using code -1.
 */
package com.dravelin.common.billing.exceptions

class NoItemToConsume : BillingException(
        -1,
        ExceptionPermanence.PERMANENT,
        "There are no entitlements that can be consumed"
)
