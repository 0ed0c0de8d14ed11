/*
 * Builds an analytics name as "<category>.<item>.pro_filter", appending ".bl" when isBl is set.
 * The category part is the feature's basicAnalyticsName or the collection's analyticsName; for
 * example, "a", "b", true gives "a.b.pro_filter.bl".
 */
package com.dravelin.featurePresetsAiCommon.ui

import javax.inject.Inject

class AnalyticsFormatterUseCase @Inject constructor() {

    fun formatAnalytics(aiFeatureState: AiFeatureState, itemAnalytic: String, isBl: Boolean): String {
        val mainAnalytic = when (val currentCategory = aiFeatureState.selectedCategory) {
            is AiCategory.AiFeatureCategory -> currentCategory.aiFeature.basicAnalyticsName
            is AiCategory.AiCollectionCategory -> currentCategory.analyticsName
        }
        return "$mainAnalytic.$itemAnalytic.pro_filter".let {
            if (isBl) "$it.bl" else it
        }
    }
}
