package com.dravelin.libFeatureFlag.model

/**
 * Gson target for the attribution JSON. An absent "exclude" key leaves it null.
 */
data class MarketingAttribution(
    val exclude: Boolean? = null,
) {
    /**
     * Whether an install that a campaign source [name] brought in counts as attributed: any named
     * source does while exclusion is on. [onDemo] marks a check made from a deep-link open.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isAttributedCampaign(name: String, onDemo: Boolean): Boolean = exclude == true && name.isNotEmpty()
}
