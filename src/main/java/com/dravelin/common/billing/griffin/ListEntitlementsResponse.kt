/*
 * One page of entitlements, decoded by a Moshi-generated adapter, with a nullable next-page token.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ListEntitlementsResponse(
        val entitlements: List<Entitlement>,
        val nextPageToken: String?
)
