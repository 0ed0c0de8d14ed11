package com.dravelin.common.billing.griffin.verification

import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SigningKeyResolverAdapter
import java.security.Key

internal class JwsHandler(private val publicKeyCacheRetriever: PublicKeyCacheRetriever) {
    /**
     * Signature, audience and expiry (with 300 s skew) are verified before any claim is read.
     * Throws on any failure, including an absent claim or one of the wrong type.
     */
    fun parseClaims(jwtString: String, audience: String): GriffinClaims {
        val jwtClaims = Jwts.parserBuilder()
            /** before verifying for expiration, validate that the jwt is heading to the correct place */
            .requireAudience(audience)
            /** before verifying for expiration, allow for a bit of a clock skew.
             * a skew of 5 min should be ok. */
            .setAllowedClockSkewSeconds(300L)
            .setSigningKeyResolver(object : SigningKeyResolverAdapter() {
                // Key is picked by the header kid. A missing kid fails the cast and an unknown one
                // fails checkNotNull, and either aborts parsing.
                override fun resolveSigningKey(header: JwsHeader<*>, claims: Claims?): Key {
                    // resolve public key by header `kid` field. if its absent, we fail verification
                    val headerKeyId = header["kid"] as String
                    return checkNotNull(publicKeyCacheRetriever.publicKeys[headerKeyId]) { "$headerKeyId not present" }
                }
            }).build()
            .parseClaimsJws(jwtString)
            .body


        // The headers cast checks only that the value is a Map, not its key or value types.
        return GriffinClaims(
            body = jwtClaims["body"] as String,
            headers = jwtClaims["headers"] as Map<String, String>,
            expirationTimestamp = getLongClaim(jwtClaims["exp"], "exp"),
            creationTimestamp = getLongClaim(jwtClaims["iat"], "iat"),
            audience = jwtClaims["aud"] as String,
            responseId = jwtClaims["jti"] as String,
            methodAndPath = jwtClaims["sub"] as String,
            universe = jwtClaims["iss"] as String)
    }
}
