/*
 * Returns a callback that selects the received category ID, which must be a non-null String.
 */
package com.dravelin.featurePresetsAiCommon.usecase

internal fun AiFilterFeatureViewModel.initBottomPanelCategory(): (Any?) -> Unit = { categoryID ->
    selectCategory(categoryID as String)
}
