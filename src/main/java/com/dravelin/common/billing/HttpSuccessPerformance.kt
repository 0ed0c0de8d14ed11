/*
 * Billing event recording an HTTP call's duration, URI and response code.
 */
package com.dravelin.common.billing

import java.net.URI

data class HttpSuccessPerformance(
    var timeMs: Long,
    var url: URI,
    var code: Int,
) : BillingEvent()
