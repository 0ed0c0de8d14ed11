/*
 * Holds the values taken from one verified JWS: body, headers, expiry and creation times,
 * audience, id, method-and-path and universe.
 */
package com.dravelin.common.billing.griffin.verification

internal data class GriffinClaims(
        val body: String,
        val headers: Map<String, String>,
        val expirationTimestamp: Long,
        val creationTimestamp: Long,
        val audience: String,
        val responseId: String,
        val methodAndPath: String,
        val universe: String)
