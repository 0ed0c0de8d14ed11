package com.dravelin.common.billing.verification

import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.JwtException
import io.jsonwebtoken.JwtParser
import io.jsonwebtoken.Jwts
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import kotlin.math.min
import timber.log.Timber

class ValidatricksJwsPayloadManager {

  // The maximum allowable clock skew (between the client device and server) is one day.
  private fun buildParser(publicKey: ByteArray): JwtParser {
    val factory = KeyFactory.getInstance("RSA")
    val spec = X509EncodedKeySpec(publicKey)
    val key = factory.generatePublic(spec)

    return Jwts.parserBuilder().setAllowedClockSkewSeconds(clockSkewSeconds).setSigningKey(key).build()
  }

  /**
   * Validates the given payload.
   *
   * This will only validate the payload (and will NOT check with the Validatricks server)!
   * This method only validates the payload is ostensibly from Validatricks, has not been tampered
   * with, and contains valid information.
   *
   * @param jws The base64 encoded JWS signed-serialized payload.
   * @param publicKey Validatricks public key used to validate the payload is authentic.
   * @return PayloadValidationResult that has status whether the payload validation was ok with a reason,
   * and optionally a ValidatricksPayload with an acquired purchase token and its expiration time.
   */
  fun validatePayload(
          jws: String,
          publicKey: ByteArray,
          clientToken: String,
          installationId: String,
          currentTimeSeconds: Long
  ): PayloadValidationResult {
    val claims = try {
      buildParser(publicKey).parseClaimsJws(jws).body
    } catch (e: GeneralSecurityException) {
      Timber.tag("\ua000")
      Timber.e(e, "Failure.")
      return PayloadValidationResult(PayloadValidationResult.ValidationResult.ILLEGAL)
    } catch (e: ExpiredJwtException) {
      // The claims of an expired JWT are still checked below.
      e.claims
    } catch (e: JwtException) {
      Timber.tag("\ua000")
      Timber.e(e, "Failed.")
      return PayloadValidationResult(PayloadValidationResult.ValidationResult.ILLEGAL)
    }

    val sku = claims.get("sku", String::class.java)
    val token = claims.get("token", String::class.java)
    val orderId = claims.get("orderId", String::class.java)
    val subscriptionExpirationSeconds = claims.get("subscriptionExpirationSeconds", Int::class.javaObjectType)
    val isSandbox = (claims.get("isSandbox", Boolean::class.javaObjectType) ?: false)
    val isAutoRenewEnabled = claims.get("isAutoRenewEnabled", Boolean::class.javaObjectType) ?: false
    val billingCountryCode = claims.get("billingCountryCode", String::class.java)
    val isFreeTrial = claims.get("isFreeTrial", Boolean::class.javaObjectType) ?: false
    val isPaymentPending = claims.get("isPaymentPending", Boolean::class.javaObjectType) ?: false
    val clientTimestampSeconds = claims.get("clientTimestampSeconds", Int::class.javaObjectType)
    val introOfferUntilSeconds = claims.get("introOfferUntilSeconds", Int::class.javaObjectType)

    // standard JWT claims
    val iat = claims.get("iat", Int::class.javaObjectType)
    val iss = claims.get("iss", String::class.java)
    val aud = claims.get("aud", String::class.java)
    val exp = claims.get("exp", Int::class.javaObjectType)
    val nbf = claims.get("nbf", Int::class.javaObjectType)

    val validatricksPayload = ValidatricksPayload(
            sku, token, orderId, subscriptionExpirationSeconds, isSandbox,
            isAutoRenewEnabled, billingCountryCode, isFreeTrial, isPaymentPending, clientTimestampSeconds,
            introOfferUntilSeconds, iat, iss, aud, exp, nbf
    )

    val parts = validatricksPayload.aud?.split("::")
    val payloadInstallationId: String? = if (parts?.size == 2) parts[1] else null

    var isValidPayload = true
    when {
      payloadInstallationId == null -> {
        Timber.tag("\ua000")
        Timber.i("Payload has no installation id.")
        isValidPayload = false
      }
      validatricksPayload.getValiditySeconds() == null -> {
        Timber.tag("\ua000")
        Timber.i("Payload has no exp.")
        isValidPayload = false
      }
      validatricksPayload.clientTimestampSeconds == null -> {
        Timber.tag("\ua000")
        Timber.i("Payload has no client timestamp.")
        isValidPayload = false
      }
      payloadInstallationId != installationId -> {
        Timber.tag("\ua000")
        Timber.i("Discrepancy in device installation id ($installationId) and payload installation id (${payloadInstallationId}).")
        isValidPayload = false
      }
    }

    if (!isValidPayload) {
      return PayloadValidationResult(PayloadValidationResult.ValidationResult.ILLEGAL)
    }

    // Determine whether the payload has expired.
    var hasPayloadExpired = true
    if (clientToken != validatricksPayload.token) {
      Timber.tag("\ua000")
      Timber.i("Discrepancy in payload token (${validatricksPayload.token}) " +
              "and client token ($clientToken).")
    } else if (validatricksPayload.clientTimestampSeconds!! > currentTimeSeconds) {
      Timber.tag("\ua000")
      Timber.i("Time discrepancy: payload creation time is in the future " +
              "(current device time: $currentTimeSeconds. Payload creation time: ${validatricksPayload.clientTimestampSeconds}).")
    } else {
      // The subscription validity counts from the issue time and is capped at 60 days.
      val subscriptionValiditySeconds =
          if (validatricksPayload.subscriptionExpirationSeconds != null && validatricksPayload.iat != null)
            validatricksPayload.subscriptionExpirationSeconds - validatricksPayload.iat
          else null
      val maxPayloadValiditySeconds = min(subscriptionValiditySeconds ?: 5184000, 5184000)
      hasPayloadExpired = ((currentTimeSeconds > validatricksPayload.clientTimestampSeconds!! + maxPayloadValiditySeconds))
    }

    val validationResultStatus = if (hasPayloadExpired) PayloadValidationResult.ValidationResult.EXPIRED else PayloadValidationResult.ValidationResult.VALID
    val validationResult = PayloadValidationResult(validationResultStatus)
    validationResult.payload = validatricksPayload
    return validationResult
  }

  /**
   * Contains the validation result. Unless the result is {ValidationResult.ILLEGAL},
   * will contain the actual payload.
   */
  class PayloadValidationResult(val validationResult: ValidationResult) {
    var payload: ValidatricksPayload? = null

    enum class ValidationResult {
      VALID,
      EXPIRED,
      ILLEGAL,
    }

    fun isValid(): Boolean {
      return validationResult == ValidationResult.VALID
    }
  }

  companion object {
    private val clockSkewSeconds = TimeUnit.DAYS.toSeconds(1)
  }
}
