/*
 * Checks a signed JWT locally and sorts it into one of the VerificationResult outcomes. It reads
 * the key id from the unverified header, fetches the matching public key from PublicKeyRepo, then
 * lets the jjwt parser check the signature, audience, issuer and time claims against the injected
 * clock. The parser's outcome becomes Valid, or Expired and Premature when the signature held but
 * the time window did not. Every other failure returns Invalid with a message, so verify never
 * throws to its caller.
 */
package com.dravelin.auth.fortress

import com.auth0.android.jwt.JWT
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Clock
import io.jsonwebtoken.Jwts
import timber.log.Timber

/**
 * This class is responsible to verify JWT signature, expiry and other claims
 */
internal class FortressLocalRSA256JwtVerifyer(
    private val config: Configuration,
    private val publicKeyRepo: PublicKeyRepo,
    private val clock: Clock
) : FortressJWTVerifyer {

    /**
     * allowedLeeway is passed to the parser as clock skew in seconds; expectedIdps is the
     * allow-list that the idp claim must appear in, checked in each of the success, expired and
     * premature paths.
     */
    data class Configuration(
        val expectedAudience: String,
        val expectedIdps: List<String>,
        val expectedIssuer: String,
        val allowedLeeway: Long = 0L
    )

    /**
     * @param jwtToken JWT token encoded as string.
     */
    @SuppressWarnings("ReturnCount")
    override suspend fun verify(jwtToken: String): FortressJWTVerifyer.VerificationResult {

        /**
         * The header is decoded without any signature check; it is only used to choose a key, and
         * a token that cannot be decoded yields null rather than an exception.
         */
        val keyId: String? = try {
            JWT(jwtToken).header["kid"]
        } catch (e: Exception) {
            null
        }

        if (keyId == null) {
            return FortressJWTVerifyer.VerificationResult.Invalid("could not extract key id")
        }

        /**
         * Each repository failure ends verification at once; for a missing key the Invalid reason
         * is the key id itself.
         */
        val publicKey = when (val result = publicKeyRepo.getPublicKey(keyId)) {
            is PublicKeyRepo.GetPublicKeyResult.InvalidPublicKeyException -> {
                return FortressJWTVerifyer.VerificationResult.Invalid(result.message)
            }
            is PublicKeyRepo.GetPublicKeyResult.KeyNotFoundError -> {
                return FortressJWTVerifyer.VerificationResult.Invalid(result.keyId)
            }
            is PublicKeyRepo.GetPublicKeyResult.Success -> {
                result.publicKey
            }
        }

        /**
         * Any parser failure that is not caught more specifically below, such as a wrong audience
         * or issuer, falls through to the final catch, so the narrower catches must stay ahead of
         * it.
         */
        return try {
            val jwtBuilder = Jwts.parserBuilder().requireAudience(config.expectedAudience)
                .requireIssuer(config.expectedIssuer)
                .setSigningKey(publicKey)
                .setClock(clock)
                .setAllowedClockSkewSeconds(config.allowedLeeway)
                .build()

            val jwt = jwtBuilder.parseClaimsJws(jwtToken)

            val body = jwt.body as Claims

            // A missing or non-string idp claim throws here and ends in the general catch as
            // Invalid.
            val idp = body["idp"] as String

            when {
                !config.expectedIdps.contains(idp) -> {
                    val message: String =
                        "Failed sign: $jwtToken, msg: invalid idp: $idp"
                    // The token itself is kept out of the log
                    Timber.tag(LOG_TAG).e("Failed sign, msg: invalid idp: $idp")
                    FortressJWTVerifyer.VerificationResult.Invalid(message)
                }
                else -> {
                    val sub = body["sub"] as String
                    // The expiration claim's Date becomes epoch milliseconds.
                    FortressJWTVerifyer.VerificationResult.Valid(
                        body.expiration.time,
                        sub,
                        idp
                    )
                }
            }

        } catch (e: io.jsonwebtoken.security.SignatureException) {
            val message = "Failed sign: $jwtToken, msg: ${e.message}"
            Timber.tag(LOG_TAG).e(e, "Failed sign, msg: ${e.message}")
            FortressJWTVerifyer.VerificationResult.Invalid(message)
        } catch (exp: io.jsonwebtoken.ExpiredJwtException) {
            Timber.tag(LOG_TAG).i(exp, "Failed exp, msg: ${exp.message}")
            when {
                // jjwt raises this only after the signature checked out, so the attached claims
                // can be read; the idp must still be allowed before Expired is reported.
                exp.claims["idp"] !is String || !config.expectedIdps.contains(exp.claims["idp"] as String) -> {
                    val message: String =
                        "Failed sign: $jwtToken, msg: invalid idp: ${exp.claims["idp"]}"
                    Timber.tag(LOG_TAG).e("Failed sign, msg: invalid idp: ${exp.claims["idp"]}")
                    FortressJWTVerifyer.VerificationResult.Invalid(message)
                }
                else -> {
                    FortressJWTVerifyer.VerificationResult.Expired(
                        exp.claims["sub"] as String,
                        exp.claims["idp"] as String
                    )
                }
            }
        } catch (exp: io.jsonwebtoken.PrematureJwtException) {
            Timber.tag(LOG_TAG).i(exp, "Failed pre, msg: ${exp.message}")
            when {
                exp.claims["idp"] !is String || !config.expectedIdps.contains(exp.claims["idp"] as String) -> {
                    val message: String =
                        "Failed sign: $jwtToken, msg: invalid idp: ${exp.claims["idp"]}"
                    Timber.tag(LOG_TAG).w("Failed sign, msg: invalid idp: ${exp.claims["idp"]}")
                    FortressJWTVerifyer.VerificationResult.Invalid(message)
                }
                else -> {
                    val sub = exp.claims["sub"] as String
                    // Milliseconds until the token becomes usable, e.g. a not-before of 10,000
                    // with the clock at 7,000 gives a diff of 3,000.
                    val diff = exp.claims.notBefore.time - clock.now().time
                    FortressJWTVerifyer.VerificationResult.Premature(
                        exp.claims.expiration.time,
                        sub,
                        exp.claims["idp"] as String,
                        diff
                    )
                }
            }
        } catch (ex: Exception) {
            // The general catch logs at info level, like the time-based cases, while signature
            // failures log as errors.
            val message: String = "Failed general: $jwtToken, msg: ${ex.message}"
            Timber.tag(LOG_TAG).i(ex, "Failed general, msg: ${ex.message}")
            FortressJWTVerifyer.VerificationResult.Invalid(message)
        }
    }

    companion object {
        private const val LOG_TAG = "F\ua02b"
    }
}
