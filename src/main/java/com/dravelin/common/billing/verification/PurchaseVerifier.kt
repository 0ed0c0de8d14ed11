/*
 * Checks a Play Billing purchase and decides where its ownership comes from. verifyPurchase first
 * runs local checks on the product and the signed purchase JSON, throwing when either fails. It
 * then builds one validation request from the purchase and the optional SKU details. Pending
 * purchases get a grace-period result; other purchases either wait for the server verifier or
 * start it in the instance's shared background scope and return at once.
 */
package com.dravelin.common.billing.verification

import org.json.JSONObject
import android.util.Base64
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dravelin.common.billing.OwnershipSource
import com.dravelin.common.billing.exceptions.GMSProductNotFound
import com.dravelin.common.billing.exceptions.GMSTamperedResponse
import com.dravelin.common.billing.exceptions.PendingGracePeriodExceeded
import com.dravelin.common.billing.utils.BillingUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PurchaseVerifier(
    private val validatricksPurchaseVerifier: ValidatricksPurchaseVerifier,
    private val localGMSPurchaseVerifier: LocalGMSPurchaseVerifier,
    private val backgroundVerificationDisabled: Boolean,
) {
    /**
     * SupervisorJob keeps one failed background verification from cancelling the scope or the
     * other launches running in it.
     */
    private val backgroundValidatorScope = CoroutineScope(SupervisorJob())

    @Suppress("LongMethod")
    suspend fun verifyPurchase(
        purchase: Purchase,
        sku: SkuDetails?,
        startExternalVerification: Boolean,
        allowPendingGracePeriod: Boolean
    ): PurchaseInformation {

        // local check: the product must be known and the Play signature must match the key
        if (localGMSPurchaseVerifier.offerRepository.findOffer(purchase.skus.first()) == null) {
            // The first SKU alone identifies the purchase, here and in the request below; an empty
            // skus list makes first() throw NoSuchElementException.
            throw GMSProductNotFound(purchase.skus.first())
        }
        val signedData = purchase.originalJson
        val signature = purchase.signature
        var verified = false
        // Both the JSON and the signature must be non-blank; otherwise verified stays false and
        // the method throws after logging both values.
        if (!signedData.isBlank() && !signature.isBlank()) {
            val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
            // verified takes the Boolean returned by BillingUtils.vy for the UTF-8 bytes of the
            // JSON and the Base64-decoded signature.
            verified = BillingUtils.vy(
                localGMSPurchaseVerifier.applicationRsaPublicKey,
                signedData.toByteArray(Charsets.UTF_8),
                signatureBytes
            )
        } else {
            Timber.tag("\ua003")
            Timber.w("Failed: missing data. Signed data: {%s} Signature: {%s}", signedData, signature)
        }
        if (!verified) {
            throw GMSTamperedResponse()
        }

        // Null SKU details leave price and currency null, and a missing orderId is sent as an
        // empty string.
        val validationRequest = ValidatricksVerifyPurchaseRequest(
            sku = purchase.skus.first(),
            purchaseToken = purchase.purchaseToken,
            orderId = purchase.orderId.orEmpty(),
            priceAmountMicros = sku?.priceAmountMicros,
            priceCurrencyCode = sku?.priceCurrencyCode,
        )

        // a raw state of 4 means pending, anything else counts as purchased
        val purchaseState = if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) != 4) {
            // Example: JSON with no purchaseState key reads as 1, so the purchase counts as
            // purchased.
            Purchase.PurchaseState.PURCHASED
        } else {
            Purchase.PurchaseState.PENDING
        }
        when (purchaseState) {
            Purchase.PurchaseState.PENDING -> {
                // Pending purchases never reach the server. Without grace-period permission they
                // fail here; otherwise the result is built from the cached value for this SKU and
                // the token, and its payload may be null.
                if (!allowPendingGracePeriod) {
                    throw PendingGracePeriodExceeded(
                        "s ${purchase.skus.first()} of time ${purchase.purchaseTime} extended grace period"
                    )
                }
                val jwtInfo = validatricksPurchaseVerifier.buildJwtInfo(
                    validatricksPurchaseVerifier.verificationCache.getCachedValue(validationRequest.sku),
                    validationRequest.purchaseToken
                )
                return PurchaseInformation(
                    OwnershipSource.GRACE_PERIOD,
                    jwtInfo?.payloadValidationResult
                )
            }
            Purchase.PurchaseState.PURCHASED -> {
                // proceed as usual
            }
        }

        // The server call is awaited when the caller asks for no external verification or
        // background verification is disabled, and its exceptions reach the caller.
        if (!startExternalVerification || backgroundVerificationDisabled) {
            val payload =
                validatricksPurchaseVerifier.verifyPurchase(validationRequest)
            return PurchaseInformation(OwnershipSource.SERVER, payload)
        }

        val errorHandler = CoroutineExceptionHandler { _, exception ->
            Timber.tag("\ua004")
            Timber.e(exception, "First external v failed.")
        }
        // Fire-and-forget: the result is discarded, and failures reach only the log through
        // errorHandler.
        backgroundValidatorScope.launch(errorHandler) {
            validatricksPurchaseVerifier.verifyPurchase(validationRequest)
        }
        return PurchaseInformation(
            OwnershipSource.PAYMENT_SDK, // the payload is verified in the background
            null
        )
    }
}
