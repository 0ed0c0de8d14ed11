package com.dravelin.libUtil.country

/** Tells the user's country, as an upper-case ISO 3166 alpha-2 code. */
interface CountryCodeProvider {
    /** The country, or null when neither the network nor the locale tells it. */
    fun detectCountryCode(): String?

    val countryCode: String? get() = detectCountryCode()

    companion object {
        /** Countries under the GDPR: the EU, the rest of the EEA, and the UK. */
        val gdprCountries: Set<String> = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB",
        )
    }
}
