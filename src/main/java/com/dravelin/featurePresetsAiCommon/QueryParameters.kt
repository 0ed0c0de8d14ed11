package com.dravelin.featurePresetsAiCommon

import com.dravelin.featurePresetsAiCommon.model.FilterItem

/**
 * Parameters used to build a query for a list of presets by filter.
 *
 * @param filterItem The filter that will generate the query.
 */
class QueryParameters(
    val filterItem: FilterItem,
    val intensity: Int?,
    val limit: Int
) {
    @Suppress("MemberVisibilityCanBePrivate")
    val searchText: String? = null

    /**
     * Only the filter and intensity shape the query, and a null intensity is passed to
     * getValueForIntensity unchanged.
     */
    fun buildQuery(): String {
        return filterItem.backendProperties.getValueForIntensity(intensity)
    }
}
