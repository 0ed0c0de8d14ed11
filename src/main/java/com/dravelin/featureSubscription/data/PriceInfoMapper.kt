/*
 * Formats a price in micros as a currency string for the device locale, rounding up to whole cents
 * before formatting. JPY and KRW are printed with no fraction digits; every other currency gets
 * exactly two.
 */
package com.dravelin.featureSubscription.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

import kotlin.math.ceil

class PriceInfoMapper @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Read once at construction, so a later locale change is not picked up by this instance.
     */
    private val locale = context.resources.configuration.locales[0]

    fun formatPrice(priceInMicros: Long, currencyCode: String): String {
        // Rounds up to whole cents: 4_990_001 micros gives 499.0001, which ceils to 500, then
        // 5.00.
        val priceInDollars = ceil(priceInMicros / 10_000.0) / 100.0

        return NumberFormat.getCurrencyInstance(locale).apply {
            currency = Currency.getInstance(currencyCode)
            // For zero-digit currencies CEILING rounds fractions up, so 1234.5 formats as 1235.
            roundingMode = RoundingMode.CEILING

            // When currency does not support fractions (e.g. JPY) use no decimal digits
            if (currencyCode in zeroDecimalCurrencies) {
                maximumFractionDigits = 0
            } else {
                minimumFractionDigits = 2
                maximumFractionDigits = 2
            }
        }.format(priceInDollars)
    }

    companion object {
        private val zeroDecimalCurrencies = setOf("JPY", "KRW")
    }
}
