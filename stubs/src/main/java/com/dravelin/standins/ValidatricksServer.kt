package com.dravelin.standins

import com.google.gson.JsonObject
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.security.PrivateKey
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the Validatricks purchase-verification server. It checks that the purchase token
 * it is sent was issued by the store ([PlayStore]) for the sent SKU, and answers a receipt for the
 * sending installation signed with the key a test's own call handed it ([signingKey]); with no
 * such key, and for any other token, it answers a denial with a reason. The API key is not
 * checked: the app has none to send (CppUtils.zl gives no secret).
 */
class ValidatricksServer : StandInServer() {
    companion object {
        /** The receipt-signing key: none unless a test sets its own; the plugin clears it before each test. */
        @Volatile
        @JvmStatic
        var signingKey: PrivateKey? = null
    }

    override fun handle(call: Call) {
        if (call.method != "POST" || call.path != "/v1/verify") return call.respond(404, null)
        val body = call.json()
        val sku = body.get("sku")?.asString.orEmpty()
        val token = body.get("token")?.asString.orEmpty()
        val installationId = body.getAsJsonObject("device")?.get("installationId")?.asString
        val purchase = PlayStore.issuedPurchase(token)
        val key = signingKey
        val reason = when {
            key == null -> "no signing key"
            purchase == null -> "unknown purchase token"
            purchase.optString("productId") != sku -> "token is not for $sku"
            installationId.isNullOrBlank() -> "missing device"
            else -> null
        }
        if (reason != null) return call.respond(200, JsonObject().apply { addProperty("invalidReason", reason) })

        val nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val purchaseSeconds = TimeUnit.MILLISECONDS.toSeconds(purchase!!.optLong("purchaseTime"))
        val periodDays = when (Regex("_1([ymw])_").find(sku)?.groupValues?.get(1)) {
            "y" -> 365L
            "m" -> 30L
            "w" -> 7L
            else -> null
        }
        val trialDays = Regex("_t(\\d+)_").find(sku)?.groupValues?.get(1)?.toLong() ?: 0L
        val receipt = Jwts.builder()
            .setIssuer("validatricks")
            .setAudience("${call.query["app"].orEmpty()}::$installationId")
            .setIssuedAt(Date(TimeUnit.SECONDS.toMillis(nowSeconds)))
            .setExpiration(Date(TimeUnit.SECONDS.toMillis(nowSeconds + TimeUnit.DAYS.toSeconds(1))))
            .claim("sku", sku)
            .claim("token", token)
            .claim("orderId", purchase.optString("orderId"))
            .claim("clientTimestampSeconds", call.query["ts"]?.toLongOrNull() ?: nowSeconds)
            .claim("isAutoRenewEnabled", periodDays != null)
            .claim("isFreeTrial", trialDays > 0)
            .apply {
                if (periodDays != null) {
                    claim("subscriptionExpirationSeconds", purchaseSeconds + TimeUnit.DAYS.toSeconds(trialDays + periodDays))
                }
            }
            .signWith(key, SignatureAlgorithm.RS256)
            .compact()
        call.respond(200, JsonObject().apply { addProperty("verifiedReceipt", receipt) })
    }
}
