package com.dravelin.libFeatureFlag.model

/**
 * Gson target for the attribution JSON. An absent "exclude" key leaves it null.
 */
data class MarketingAttribution(
    val exclude: Boolean? = null,
)
