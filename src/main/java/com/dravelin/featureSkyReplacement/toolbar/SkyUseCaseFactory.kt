package com.dravelin.featureSkyReplacement.toolbar

import com.dravelin.common.render.DisposableResource
import com.dravelin.featureSkyReplacement.SkyFeatureViewModel
import com.dravelin.featureSkyReplacement.SkyReplacementState
import com.dravelin.featureSkyReplacement.SkyReplacementUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.data.ToolbarItemType

import javax.inject.Inject

import kotlinx.coroutines.cancel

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
            useCase = skyReplacementUseCase,
            brushUseCase = skyReplacementUseCase.brushUseCase,
            projectState = projectState,
            skyReplacementState = skyReplacementState,
            sky = toolbarItemType.sky
          )
        }
      else -> {
        // remove previously cached viewModels
        viewModelCache.clear()

        // Teardown runs only while the replacement is applied, so repeated non-sky selections do
        // nothing beyond clearing the cache.
        if (skyReplacementState.isApplied) {
          // leave the sky replacement session and stop its pending work
          val useCaseState = skyReplacementUseCase.skyReplacementState
          useCaseState.isApplied = false
          useCaseState.selectedSkyId = ""
          val reason = SnapshotReason.NONE
          skyReplacementUseCase.projectState.popUntilReason()
          skyReplacementUseCase.brushUseCase.reset()
          skyReplacementUseCase.activeFeatureTracker.setActive(skyReplacementUseCase, false)
          // Once cancelled, this scope no longer starts new coroutines.
          skyReplacementUseCase.coroutineScope.cancel(null)
        }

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
