/*
 * Maps a Play Billing result onto the matching typed billing exception, so each known response
 * code yields its own class and permanence.
 */
package com.dravelin.common.billing.exceptions

import com.android.billingclient.api.BillingResult

internal fun BillingResult.toBillingException(msg: String): BillingException {
    // Debug text is appended only when it is not blank, so msg "Query" with debug "timeout" gives
    // "Query : timeout".
    val message = if (debugMessage.isNotBlank()) {
        "$msg : $debugMessage"
    } else msg
    // Unlisted codes fall through to the transient unmapped exception instead of failing.
    return when (responseCode) {
        -1 -> BillingServiceDisconnectedException(message)
        1 -> BillingUserCancelledException(message)
        2 -> BillingServiceUnavailableException(message)
        3 -> BillingUnavailableException(message)
        4 -> BillingItemUnavailableException(message)
        5 -> BillingDeveloperErrorException(message)
        6 -> BillingGeneralErrorException(message)
        7 -> BillingItemAlreadyOwnedException(message)
        8 -> BillingItemNotOwnedException(message)
        -3 -> BillingServiceTimeoutException(message)
        -2 -> BillingFeatureNotSupportedException(message)
        -100 -> BillingPlayServiceCrashedException(
            message
        )
        // Code 0 is success, so the function throws here instead of returning an exception.
        0 -> throw IllegalArgumentException("Can not create BillingException for successful billing response")
        else -> BillingUnmappedErrorException(message)
    }
}
