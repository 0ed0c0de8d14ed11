/*
 * Converts a numeric claim to Long, accepting Int or Long and throwing a JwtException that names
 * the claim otherwise.
 */
@file:JvmName("JwsHandlerKt")

package com.dravelin.common.billing.griffin.verification

import io.jsonwebtoken.JwtException

internal fun getLongClaim(value: Any?, claim: String): Long {
    return when (value) {
        is Int -> value.toLong()
        is Long -> value
        else -> throw JwtException("$claim should be Int or Long but is $value")
    }
}
