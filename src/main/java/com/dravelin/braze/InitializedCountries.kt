package com.dravelin.braze

sealed class InitializedCountries {

    /** Pass this to allow the given country codes to be eligible for Braze initialization
     *
     * @param includedCountries country codes for which Braze won't be initialized if user's
     * resolved country code isn't included here.
     */
    data class Whitelist(val includedCountries: Set<String> = countryCodes) :
        InitializedCountries()

    /** Pass this to only block initialization of Braze for the given countries
     * @param excludedCountries country codes for which Braze won't be initialized if user's
     * resolved country code is included here
     */
    data class Blacklist(val excludedCountries: Set<String> = setOf()) :
        InitializedCountries()

}
