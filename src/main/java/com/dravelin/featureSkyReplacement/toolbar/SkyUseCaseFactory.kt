package com.dravelin.featureSkyReplacement.toolbar

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureSkyReplacement.SkyFeatureViewModel
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSkyReplacement.SkyReplacementUseCase
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

import javax.inject.Inject


class SkyUseCaseFactory @Inject constructor(
  private val skyReplacementUseCase: SkyReplacementUseCase,
  private val projectState: ProjectState,
  private val skyReplacementState: SkyReplacementState,
) : DisposableResource {

  /**
   * Keyed by SkyItemToolbarType, so each sky instance keeps one view model until a non-sky type,
   * or dispose, clears the cache.
   */
  private val viewModelCache: MutableMap<ToolbarItemType, FeatureViewModel> = mutableMapOf()

  /**
   * A null or non-sky type closes the sky feature and returns null instead of a view model.
   */
  fun createFeatureViewModel(toolbarItemType: ToolbarItemType?) =
    when (toolbarItemType) {
      is SkyItemToolbarType ->
        viewModelCache.computeIfAbsent(toolbarItemType) {
          SkyFeatureViewModel(
            skyReplacementUseCase = skyReplacementUseCase,
            skyBrushUseCase = skyReplacementUseCase.skyBrushUseCase,
            projectState = projectState,
            skyReplacementState = skyReplacementState,
            skyUiItem = toolbarItemType.sky
          )
        }
      else -> {
        // remove previously cached viewModels
        viewModelCache.clear()

        // Teardown runs only while the replacement is applied, so repeated non-sky selections do
        // nothing beyond clearing the cache.
        // Leaving the sky tool closes it: main history branch, brush off, scope cancelled.
        skyReplacementUseCase.deactivate()

        null
      }
    }

  /**
   * The cached view models are dropped but not disposed one by one here.
   */
  override fun dispose() {
    skyReplacementUseCase.dispose()
    viewModelCache.clear()
  }
}
