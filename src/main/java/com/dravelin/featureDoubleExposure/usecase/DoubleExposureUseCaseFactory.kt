/*
 * Creates and caches double exposure feature view models keyed by toolbar item type, and resets
 * the shared double exposure and brush state when the toolbar moves to any other item type.
 * getFeatureViewModel is the entry point: a double exposure type gets its cached view model or a
 * new one. Any other type, including null, starts a new editing session and returns null. dispose
 * releases the shared use case.
 */
package com.dravelin.featureDoubleExposure.usecase

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureDoubleExposure.DoubleExposureState
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureItemToolbarType
import com.dravelin.featureDoubleExposure.toolbar.DoubleExposureUseCaseData
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType
import javax.inject.Inject

class DoubleExposureUseCaseFactory @Inject constructor(
    val useCase: DoubleExposureUseCase,
    val projectState: ProjectState,
    val doubleExposureState: DoubleExposureState,
    val brushState: BrushState,
    val analytics: EditorAnalytics
) : DisposableResource {
    /**
     * Holds one view model per toolbar type. It is cleared on a new editing session, so later
     * requests build fresh view models.
     */
    val featureViewModels: MutableMap<ToolbarItemType, FeatureViewModel> = mutableMapOf()

    /**
     * In case of double exposure feature, the action data may be of type DoubleExposureUseCaseData, which carries
     * the toolbar index passed on to the created view model (0 when absent).
     * */
    fun getFeatureViewModel(type: ToolbarItemType?, initialActionData: Any?): FeatureViewModel? {
        if (type !is DoubleExposureItemToolbarType) {
            onNewEditingSession()
            return null
        }

        // getOrPut reads initialActionData only the first time a type is requested. Later calls
        // return the cached view model with the index it was first given.
        return featureViewModels.getOrPut(type) {
            val doubleExposureData = initialActionData as? DoubleExposureUseCaseData
            val index = doubleExposureData?.toolbarIndex ?: 0
            DoubleExposureFeatureViewModel(
                useCase,
                useCase.doubleExposureBrushUseCase,
                projectState,
                doubleExposureState,
                type.doubleExposureItem,
                analytics,
                index
            )
        }
    }

    private fun onNewEditingSession() {
        // When nothing is dirty, the cached view models and the brush state are kept as they are.
        if (doubleExposureState.isDirty.not()) return

        doubleExposureState.isDirty = false
        doubleExposureState.loadingFlow.value = false
        brushState.reset()
        featureViewModels.clear()
        useCase.reset()
    }

    override fun dispose() {
        useCase.dispose()
    }
}
