package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

/**
 * Parsed by ListRedemptionResponseJsonAdapter. A missing or null redemptions fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ListRedemptionResponse(
    val redemptions: List<Redemption>,
    // Token which can be used to fetch next page of the results.
    val nextPageToken: String?,
)
