/*
 * Tracks which segmentation options are ready for the selected layer's texture, and serves
 * finished masks. segment() follows the selected layer. When the texture changes it resets the
 * list to its starting states, then switches to that texture's segmentation result and turns each
 * result into per-item states published through items. getMask waits for a stored result and
 * passes its mask Uri and scale factor to the mask provider. segmentationItems is the shared
 * template for both the reset and the mapping.
 */
package com.dravelin.featureSegmentation

import android.net.Uri
import com.dravelin.featureRenderer.preprocess.MaskProvider
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libSegmentation.model.SegmentationItemModel
import com.dravelin.libSegmentation.model.SegmentationItemState
import com.dravelin.libState.ProjectState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@Singleton
class SegmentationUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val preProcessorResultStore: PreProcessorResultStore,
    private val maskProvider: MaskProvider
) {
    /**
     * Despite its name, this holds the last texture uuid seen by segment(); comparing against it
     * detects a layer change.
     */
    private var selectedSegmentation: String? = null
    /**
     * The list starts with a null-type entry marked Available, then one Loading entry per
     * Segmentation value, so three values give four items.
     */
    internal val segmentationItems = arrayListOf(
        SegmentationItemModel(null, SegmentationItemState.Available),
        *Segmentation.values().map { SegmentationItemModel(it, SegmentationItemState.Loading) }.toTypedArray()
    )
    internal val itemsState = MutableStateFlow<List<SegmentationItemModel>>(segmentationItems)

    val items: StateFlow<List<SegmentationItemModel>> = itemsState

    suspend fun getMask(uuid: String, textureKey: String, isSmooth: Boolean): TextureWrapper {
        var result = preProcessorResultStore.awaitResult(uuid = uuid, processorName = "segmentation")
        // The first result stored for a texture may still be in flight, with no mask yet: the
        // finished one is awaited (AI backgrounds' setup read no mask and never fetched).
        if (result.status == PreProcessorResult.Status.InFlight) {
            result = preProcessorResultStore.awaitResult(uuid = uuid, processorName = "segmentation")
        }
        // textureKey must match a key the processor wrote; a missing or non-Uri entry makes this
        // cast throw.
        val maskUri = result.results[textureKey] as Uri
        // The scale factor is read from the same result map as the mask and must be stored as a
        // Double.
        val scaleFactor = result.results["scaleFactor"] as Double
        return maskProvider.getMask(maskUri, scaleFactor, isSmooth)
    }

    suspend fun segment() {
        projectState.getSelectedLayerFlow()
            .map { it?.textureUuid }
            .filterNotNull()
            .onEach { nodeUuid ->
                // When selected node changes, we want to invalidate the results flow
                if (nodeUuid != selectedSegmentation) {
                    // Re-emitting the template shows every typed item as Loading until the new
                    // texture's result arrives.
                    itemsState.emit(segmentationItems)
                    selectedSegmentation = nodeUuid
                }
            }
            .flatMapLatest { nodeUuid ->
                preProcessorResultStore.observeSegmentation(uuid = nodeUuid)
            }
            .map { result ->
                result?.let {
                    // A null result maps to null, which filterNotNull below drops, so the last
                    // published list stays.
                    segmentationItems.map { item ->
                        val segmentation = item.type
                        val itemAvailable =
                            segmentation == null || it.results[segmentation.label] != null
                        // InFlight is checked first, so an item whose label is already present
                        // still shows Loading until the status changes.
                        val itemState = when {
                            it.status == PreProcessorResult.Status.InFlight -> SegmentationItemState.Loading
                            !itemAvailable -> SegmentationItemState.Unavailable
                            else -> SegmentationItemState.Available
                        }
                        SegmentationItemModel(segmentation, itemState)
                    }
                }
            }
            .filterNotNull()
            .collectLatest {
                itemsState.emit(it)
            }
    }
}
