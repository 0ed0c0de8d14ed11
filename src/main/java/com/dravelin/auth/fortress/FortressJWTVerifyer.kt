package com.dravelin.auth.fortress

/**
 * This class is responsible to verify JWT signature, expiry and other claims
 */
interface FortressJWTVerifyer {

    /**
     * Every outcome of verify is one of these; only Valid means the token may be used as is.
     */
    sealed class VerificationResult {
        data class Valid(val expirationTime: Long, val ltId: String, val provider: String) : VerificationResult()
        data class Expired(val ltId: String, val provider: String) : VerificationResult()
        /**
         * diff is milliseconds from now until the token's not-before time.
         */
        data class Premature(val expirationTime: Long, val ltId: String, val provider: String, val diff: Long) : VerificationResult()
        data class Invalid(val reason: String) : VerificationResult()
    }

    /**
     * @param jwtToken JWT token encoded as string.
     */
    suspend fun verify(jwtToken: String): VerificationResult
}
