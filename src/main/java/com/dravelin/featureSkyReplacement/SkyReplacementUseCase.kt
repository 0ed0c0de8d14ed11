/*
 * Runs the sky replacement tool on the selected layer. Brush callbacks bound at construction
 * rewrite the layer's SkyReplacementModel processor. activate and deactivate open and close a
 * history branch, and accept flattens the layer into one rendered texture. The isApplied flag in
 * SkyReplacementState makes repeated activate or deactivate calls do nothing. The scope is shared
 * by the highlight timer and accept's isActive check; activate replaces it and deactivate cancels
 * it.
 */
package com.dravelin.featureSkyReplacement

import com.google.gson.JsonObject
import com.dravelin.common.render.DisposableResource
import com.dravelin.featureBrushes.LayerBrushUseCase
import com.dravelin.featureRenderer.Renderer
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libSkyReplacement.SkyReplacementModel
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.action.LayerTrait
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SkyReplacementUseCase @Inject constructor(
        val skyBrushUseCase: LayerBrushUseCase,
        val analytics: EditorAnalytics,
        val projectState: ProjectState,
        val photoleapBilling: PhotoleapBilling,
        val skyReplacementState: SkyReplacementState,
        val loadingUseCase: LoadingUseCase,
        val dispatchers: InjectedDispatchers,
        val toolbarLaunchBus: ToolbarLaunchBus,
        private val plRenderEngine: PLRenderEngine,
        private val renderer: Renderer
) : LayerTrait, DisposableResource {

    /**
     * Names the history branch, and triggerHighlightOff compares the current reason against it to
     * see whether the tool is still open.
     */
    val snapshotReason = SnapshotReason.SKY_REPLACEMENT
    /**
     * This is re-read on every access and throws when no layer is selected, so every brush
     * callback, accept and reportAnalytics needs a selected layer.
     */
    internal val selectedLayer get() = projectState.getSelectedLayer()
            ?: throw IllegalStateException("Can't replace sky with no selected layer")

    /**
     * activate replaces this first scope with a SupervisorJob scope on the default dispatcher, so
     * one failing child does not cancel the others.
     */
    internal var scope = CoroutineScope(Job() + dispatchers.ioDispatcher)

    init {
        // Binding happens in init, so the callbacks are registered before activate and share
        // skyReplacementState.brushState with the brush use case.
        skyBrushUseCase.bind(
                brushCallbacks = LayerBrushUseCase.BrushCallbacks(
                        updateLayerOnBrushDown = this::updateLayerOnBrushDown,
                        updateLayerOnBrushToggled = this::updateLayerOnBrushToggled,
                        retrieveLastBrushTextureId = this::retrieveLastBrushTextureId
                ),
                localBrushState = skyReplacementState.brushState,
        )
    }

    private fun updateLayerOnBrushDown(textureUUID: String): Layer {
        val curLayer = selectedLayer
        // first() throws NoSuchElementException when the layer has no SkyReplacementModel
        // processor.
        val model = curLayer.processors.filterIsInstance<SkyReplacementModel>().first()
        val replacementModel = model.copy(  // Always off
                brushState = SkyReplacementModel.BrushState(textureUUID, false)
        )
        val newProcessors = curLayer.processors.map {
            when (it) {
                // A when subject matches branches with ==, so any processor equal to model is
                // swapped and all other processors keep their order.
                model -> replacementModel
                else -> it
            }
        }
        return curLayer.copy(processors = newProcessors)
    }

    private fun updateLayerOnBrushToggled(isToShow: Boolean): Layer {
        val curLayer = selectedLayer
        val model = curLayer.processors.filterIsInstance<SkyReplacementModel>().first()
        val newTextureID = UUID.randomUUID().toString()  // Generate new ID
        val newBrushState = model.brushState.copy(highlight = isToShow)
        val updatedModel = model.copy(
                brushState = newBrushState,
                // A new uuid is a new cache key, so the layer renders again with the highlight.
                uuid = newTextureID
        )
        val newProcessors = curLayer.processors.map {
            when (it) {
                model -> updatedModel
                else -> it
            }
        }
        val retLayer = curLayer.copy(processors = newProcessors)
        // Only showing schedules the automatic turn-off. For example, toggling true renders the
        // highlight, and about 300 ms later it is set false again if the tool is still open.
        if (isToShow) {
            scope.launch {
                triggerHighlightOff()
            }
        }
        return retLayer
    }

    // Turn highlight off after 300ms if the sky tool is still the current snapshot reason.
    private suspend fun triggerHighlightOff() {
        delay(300L)

        // If deactivate switched the reason back within the delay, the layer is left alone;
        // deactivate also cancels this coroutine through scope.cancel.
        val isSkyStillOn = projectState.currentReason == snapshotReason
        if (isSkyStillOn) {
            val curLayer = selectedLayer
            val model = curLayer.processors.filterIsInstance<SkyReplacementModel>().first()
            val updatedModel = model.copy(brushState = model.brushState.copy(highlight = false))
            val newProcessors = curLayer.processors.map {
                when (it) {
                    model -> updatedModel
                    else -> it
                }
            }
            // The callback has already returned its layer, so this later change is written
            // straight to projectState; the model's uuid is kept unchanged.
            projectState.overwriteSelectedLayer(curLayer.copy(processors = newProcessors), "updateBrushState")
        }
    }

    private fun retrieveLastBrushTextureId(): String {
        // Unlike the other callbacks, this uses lastOrNull and yields an empty id when the layer
        // has no sky model.
        val model = selectedLayer.processors.filterIsInstance<SkyReplacementModel>().lastOrNull()
        return model?.brushState?.brushTextureId ?: ""
    }

    /**
     * Opens the sky tool on the selected layer once: its own history branch, a fresh scope, the
     * brush and the start of the analytics feature. Choosing another sky keeps all of these.
     */
    fun activate() {
        if (skyReplacementState.isApplied) return
        // A fresh scope is needed because deactivate cancels the previous one, and a cancelled
        // scope cannot launch the highlight timer.
        scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher)
        projectState.switchReason(snapshotReason)
        skyBrushUseCase.activate()
        skyReplacementState.isApplied = true
        analytics.startFeature("sky", 0, selectedLayer.uuid, "main_toolbar")
    }

    /**
     * Closes the sky tool when the toolbar leaves it: back to the main history branch (dropping
     * the sky branch unless it was accepted), brush off, scope cancelled.
     */
    fun deactivate() {
        if (!skyReplacementState.isApplied) return
        skyReplacementState.isApplied = false
        // Clears the chosen sky so the next activation starts with nothing selected.
        skyReplacementState.selectedItemId = ""
        projectState.popUntilReason()
        skyBrushUseCase.deactivate()
        scope.cancel()
    }

    /**
     * Returns false and changes nothing while a brush stroke is in progress or when the
     * subscription screen is sent instead. It returns true after the layer is flattened and
     * merged.
     */
    suspend fun accept(skyUiItem: SkyUiItem): Boolean {
        if (skyBrushUseCase.isBrushing())
            return false

        if (skyUiItem.isAvailable && !photoleapBilling.isFreemiumOrPremium()) {
            toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("sky"))
            return false
        }

        reportAnalytics(skyUiItem, cancel = false)

        // The loading flag is keyed by this instance and cleared again after the merge.
        loadingUseCase.setIsLoadingForKey(this, true)
        val newTextureUuid = renderer.renderLayerToTexture(selectedLayer)
        // The rendered texture now carries the sky result, so the processors and sub-layers are
        // emptied to avoid applying them twice.
        val thisLayer = selectedLayer.copy(textureUuid = newTextureUuid, processors = listOf(), subLayers = listOf())

        // When the scope is already cancelled, the overwrite is skipped but the branch is still
        // squashed.
        if (scope.isActive)
            projectState.overwriteSelectedLayer(thisLayer, "accept sky")

        // Folding the sky branch into its parent is what lets the accepted result survive
        // deactivate's popUntilReason.
        projectState.squashBranchAndMergeToParent()
        loadingUseCase.setIsLoadingForKey(this, false)
        return true
    }

    override fun dispose() {
        // Renderer disposal is passed to plRenderEngine.execute instead of being called directly.
        plRenderEngine.execute {
            renderer.dispose()
        }
    }

    internal fun reportAnalytics(uiItem: SkyUiItem, cancel: Boolean) {
        // A success sends a JSON value such as {"sky": code}, and a cancel sends null.
        val value =
                if (!cancel) JsonObject().apply { addProperty("sky", uiItem.code) }.toString()
                else null
        analytics.endFeature(
                "sky",
                value,
                if (cancel) Analytics.Result.Cancel else Analytics.Result.Success,
                selectedLayer.uuid
        )
    }
}
