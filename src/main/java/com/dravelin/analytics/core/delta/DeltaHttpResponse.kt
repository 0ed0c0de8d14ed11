/*
 * Pairs an integer error code with an optional parsed response body, which is null by default.
 */
package com.dravelin.analytics.core.delta

data class DeltaHttpResponse(
    val errorCode: Int,
    val deltaResponse: DeltaResponse? = null
)
