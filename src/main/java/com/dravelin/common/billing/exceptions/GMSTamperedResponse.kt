/*
 * Permanent verification failure with a fixed message and the default code 6.
 */
package com.dravelin.common.billing.exceptions

class GMSTamperedResponse : BillingVerificationError(
        "google response was tampered",
        ExceptionPermanence.PERMANENT
)
