package com.dravelin.common.billing.verification

/**
 * Represents a payload signed and generated on a Validatricks server.
 */
data class ValidatricksPayload(
  val sku: String,
  val token: String,
  val orderId: String,
  val subscriptionExpirationSeconds: Int?,
  val isSandbox: Boolean,
  val isAutoRenewEnabled: Boolean,
  val billingCountryCode: String?,
  val isFreeTrial: Boolean,
  val isPaymentPending: Boolean,
  val clientTimestampSeconds: Int?,
  val introOfferUntilSeconds: Int?,
  val iat: Int?,
  val iss: String?,
  val aud: String?,
  val exp: Int?,
  val nbf: Int?) {
  // Validity of payload in seconds.
  fun getValiditySeconds(): Int? {
    return if (this.exp == null || this.iat == null) null else (this.exp - this.iat)
  }
}
