/*
 * Holds the fields for verifying one purchase, with value equality written by hand. equals,
 * hashCode and toString cover the five constructor properties plus enableRetry.
 */
package com.dravelin.common.billing.verification

internal class ValidatricksVerifyPurchaseRequest(
  val sku: String,
  val purchaseToken: String,
  val orderId: String,
  val priceAmountMicros: Long?,
  val priceCurrencyCode: String?,
) {
  /**
   * This is fixed at true for every instance, so it never makes two requests unequal, though it
   * still feeds equals and hashCode.
   */
  val enableRetry = true

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ValidatricksVerifyPurchaseRequest) return false
    if (sku != other.sku) return false
    if (purchaseToken != other.purchaseToken) return false
    if (orderId != other.orderId) return false
    if (priceAmountMicros != other.priceAmountMicros) return false
    if (priceCurrencyCode != other.priceCurrencyCode) return false
    return enableRetry == other.enableRetry
  }

  /**
   * Folds each field with the multiplier 31, in the same order that equals checks them. A null
   * price field adds 0 and enableRetry adds 1, so equal requests always hash equally.
   */
  override fun hashCode(): Int {
    var result = sku.hashCode()
    result = 31 * result + purchaseToken.hashCode()
    result = 31 * result + orderId.hashCode()
    result = 31 * result + (priceAmountMicros?.hashCode() ?: 0)
    result = 31 * result + (priceCurrencyCode?.hashCode() ?: 0)
    result = 31 * result + (if (enableRetry) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ValidatricksVerifyPurchaseRequest(sku=$sku, purchaseToken=$purchaseToken, orderId=$orderId, " +
        "priceAmountMicros=$priceAmountMicros, priceCurrencyCode=$priceCurrencyCode, enableRetry=$enableRetry)"
  }
}
