/*
 * Carries the base URL, client identity and version, and two grace times in milliseconds.
 */
package com.dravelin.common.billing

data class GriffinParameters(
    val baseUrl: String,
    val packageName: String,
    val clientVersion: String,
    val clientBuildVersion: Int,
    val expirationGraceTimeInMs: Long,
    val notBeforeGraceTimeInMs: Long,
)
