/*
 * Resolves the user's store country as a two-letter code by taking the price currency of one fixed
 * yearly subscription offer and mapping that currency to a country. The init block seeds an
 * in-memory state flow from shared preferences if the stored code is under a day old. provide()
 * returns that value when set; otherwise it fetches offer details from the billing manager,
 * resolves the code, saves a non-empty result with its timestamp, and stores it in the flow.
 */
package com.dravelin.photoleap.analytics

import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.Offer
import com.dravelin.common.billing.OfferDetails

import java.time.Period
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow

import timber.log.Timber

@Singleton
class DefaultPlayStoreCountryCodeProvider @Inject constructor(
    @Named private val billingManager: BillingManager,
    private val cache: CountryCodeProviderCache
) {
    /**
     * Null means nothing has been resolved yet. Any non-null value, including an empty string,
     * makes provide() return it without fetching again.
     */
    private val countryCode: MutableStateFlow<String?>

    init {
        // A cached country code is used only while it is younger than the cache duration
        val preferences = cache.sharedPreferences
        var isCacheValid = false
        // Both keys must be stored. A missing timestamp reads as -1 and leaves the cache invalid.
        if (preferences.getString("country_code", null) != null) {
            val cachedTimeMs = preferences.getLong("cached_time_in_ms", -1L)
            if (cachedTimeMs != -1L) {
                // For example, a code saved at 1,000,000 ms stays valid while the current time is
                // below 1,000,000 + 86,400,000 = 87,400,000 ms.
                isCacheValid = System.currentTimeMillis() < cachedTimeMs + cacheDurationMillis
            }
        }
        val cachedCountryCode = if (isCacheValid) {
            // Re-reads the key that was already found non-null above.
            checkNotNull(cache.sharedPreferences.getString("country_code", null))
        } else {
            null
        }
        countryCode = MutableStateFlow(cachedCountryCode)
    }

    object CountryCodeBySkuDetailsResolver {
        // Maps a price currency code to a country code; for a currency listed more than once the last entry wins
        private val currencyToCountryMap = mapOf(
            "EUR" to "AT",
            "AUD" to "AU",
            "AED" to "AE",
            "EUR" to "BE",
            "BGN" to "BG",
            "USD" to "BH",
            "BOB" to "BO",
            "BRL" to "BR",
            "CAD" to "CA",
            "CHF" to "CH",
            "EUR" to "CY",
            "EUR" to "DE",
            "DKK" to "DK",
            "EUR" to "EE",
            "EGP" to "EG",
            "EUR" to "ES",
            "EUR" to "FI",
            "EUR" to "FR",
            "GBP" to "GB",
            "GHS" to "GH",
            "EUR" to "GR",
            "HKD" to "HK",
            "HRK" to "HR",
            "EUR" to "IE",
            "ILS" to "IL",
            "EUR" to "IT",
            "JOD" to "JO",
            "USD" to "KH",
            "USD" to "KW",
            "CHF" to "LI",
            "EUR" to "LT",
            "EUR" to "LU",
            "EUR" to "LV",
            "MAD" to "MA",
            "MOP" to "MO",
            "MXN" to "MX",
            "MYR" to "MY",
            "EUR" to "NL",
            "NOK" to "NO",
            "NZD" to "NZ",
            "USD" to "OM",
            "PEN" to "PE",
            "PLN" to "PL",
            "EUR" to "PT",
            "QAR" to "QA",
            "RON" to "RO",
            "SAR" to "SA",
            "SEK" to "SE",
            "SGD" to "SG",
            "EUR" to "SI",
            "EUR" to "SK",
            "TRY" to "TR",
            "USD" to "US",
            "ZAR" to "ZA",
            "CZK" to "CZ",
            "DZD" to "DZ",
            "HUF" to "HU",
            "INR" to "IN",
            "BDT" to "BD",
            "KES" to "KE",
            "JPY" to "JP",
            "PHP" to "PH",
            "PKR" to "PK",
            "RSD" to "RS",
            "RUB" to "RU",
            "THB" to "TH",
            "TWD" to "TW",
            "UAH" to "UA",
            "CLP" to "CL",
            "CRC" to "CR",
            "KRW" to "KR",
            "KZT" to "KZ",
            "LBP" to "LB",
            "LKR" to "LK",
            "MMK" to "MM",
            "NGN" to "NG",
            "COP" to "CO",
            "IDR" to "ID",
            "PYG" to "PY",
            "TZS" to "TZ",
            "VND" to "VN"
        )

        /**
         * Returns an empty string rather than null when the currency is not in the map, so callers
         * test for emptiness.
         */
        fun resolveCountryCode(details: OfferDetails): String {
            val countryCode = currencyToCountryMap[details.priceCurrencyCode].orEmpty()
            // Locale.US keeps uppercasing independent of the device's default locale.
            if (countryCode.isNotEmpty()) return countryCode.uppercase(Locale.US)
            Timber.tag("PlayStoreCountryCodeProvider").e(
                "Error while resolving country for ${details.priceCurrencyCode} currency and" +
                    " ${details.priceAmountMicros} price"
            )
            return ""
        }
    }

    suspend fun provide(): String? {
        val cachedCountryCode = countryCode.value
        if (cachedCountryCode != null) return cachedCountryCode

        // Any exception from the fetch, or a null list, returns null without touching the state or
        // preferences, so the next call tries again.
        val resolvedSubscriptionUserStatus = runCatching {
            billingManager.fetchOfferDetails(listOf(vipSubscriptionOffer))
        }.getOrNull() ?: return null

        // If the fetched list has no entry with the requested offer id, the result is null.
        val skuDetails = resolvedSubscriptionUserStatus.firstOrNull {
            it.offerId == vipSubscriptionOffer.offerId
        } ?: return null

        val resolvedCountryCode =
            CountryCodeBySkuDetailsResolver.resolveCountryCode(skuDetails)

        // Only non-empty codes are persisted, so an unresolved currency is not carried over to the
        // next start.
        if (resolvedCountryCode.isNotEmpty()) {
            cache.sharedPreferences.edit()
                .putString("country_code", resolvedCountryCode)
                .putLong("cached_time_in_ms", System.currentTimeMillis())
                .apply()
        }
        // Stored even when empty, which stops further fetches for the rest of this instance's
        // lifetime.
        countryCode.value = resolvedCountryCode
        return resolvedCountryCode
    }

    companion object {
        private val vipSubscriptionOffer = Offer.Subscription(
            offerId = "v2_ph_gp_vip_sub_1y_p1_t0_ip0x.0",
            productId = "vip",
            billingPeriod = Period.ofYears(1)
        )
        /**
         * One day, which is 86,400,000 ms; the init block compares against this.
         */
        private val cacheDurationMillis = TimeUnit.DAYS.toMillis(1)
    }
}
