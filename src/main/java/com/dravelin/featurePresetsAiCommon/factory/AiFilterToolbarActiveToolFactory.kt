/*
 * Decides whether the AI filter toolbar shows an active tool. It walks the selected tool's
 * hierarchy and returns an empty ActiveToolToolbar when AiFilters appears in it, otherwise null.
 */
package com.dravelin.featurePresetsAiCommon.factory

import com.dravelin.featurePresetsAiCommon.editorToolbar.ToolItemType
import com.dravelin.featurePresetsAiCommon.usecase.AiFilterFeatureViewModel
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import javax.inject.Inject
import javax.inject.Provider

class AiFilterToolbarActiveToolFactory @Inject constructor(
    val useCaseProvider: Provider<AiFilterFeatureViewModel>
) : ActiveToolFactory<ActiveToolbarParams> {

    var featureViewModel: AiFilterFeatureViewModel? = null

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Unchecked cast: passing any other ActiveToolbarParams type throws ClassCastException.
        val aiFilterParams = params as AiFilterToolbarParams
        // A null selection yields an empty hierarchy, which leads to null.
        val selectedTool = aiFilterParams.selectedTool?.hierarchy() ?: emptyList()
        return if (selectedTool.contains(ToolItemType.AiFilters)) {
            ActiveToolToolbar(listOf())
        } else {
            null
        }
    }
}
