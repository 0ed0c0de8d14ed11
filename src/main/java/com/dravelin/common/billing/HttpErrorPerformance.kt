/*
 * Billing event recording a failed HTTP call's duration, URI and IOException.
 */
package com.dravelin.common.billing

import java.io.IOException
import java.net.URI

data class HttpErrorPerformance(
    var timeMs: Long,
    var url: URI,
    var exception: IOException,
) : BillingEvent()
