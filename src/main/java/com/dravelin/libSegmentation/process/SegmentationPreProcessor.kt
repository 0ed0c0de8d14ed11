/*
 * Turns the texture named by the params into segmentation masks for the preprocessing pipeline,
 * and reports them as a PreProcessorResult keyed by category. The process method loads the texture
 * and converts it to a bitmap, then asks SegmentationProvider for mask groups on the IO
 * dispatcher. It copies each group into an eleven-key map. canProcess limits the work to certain
 * snapshot reasons. In-flight and failed results reuse the same keys with null values, so
 * consumers always see one key set.
 */
package com.dravelin.libSegmentation.process

import com.dravelin.libProcessor.preprocess.PreProcessor
import com.dravelin.libProcessor.preprocess.PreProcessorResult
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.texture.toBitmap
import com.dravelin.libSegmentation.usecase.SegmentationProvider
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SegmentationPreProcessor @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val segmentationProvider: SegmentationProvider,
    private val textureManager: TextureManager
) : PreProcessor {

    override val name: String = "segmentation"

    /**
     * These keys match the ones in the success map in process, so in-flight and failed results
     * expose the same eleven entries, each set to null.
     */
    private val defaults = mapOf(
        "people" to null,
        "vehicles" to null,
        "others" to null,
        "animals" to null,
        "objects" to null,
        "water" to null,
        "greenery" to null,
        "sky" to null,
        "background" to null,
        "background_removal" to null,
        "scaleFactor" to null
    )

    override suspend fun process(params: PreProcessor.Params): PreProcessorResult {
        // load the texture and convert it to a bitmap
        val loadedTexture = textureManager.loadTexture(params.textureUuid)
        // Loading and conversion happen before the dispatcher switch, so they run in the caller's
        // coroutine context. Only the provider call moves to the IO dispatcher.
        val bitmap = loadedTexture.texture.toBitmap()
        // run the segmentation on the injected dispatcher
        return withContext(dispatchers.getIoDispatcher()) {
            // getOrNull discards the failure's exception. Any failed Result from the provider
            // therefore becomes a FailedTransientError result with null values, and the cause is
            // not passed on.
            val maskGroups = segmentationProvider.fetchMaskGroups(bitmap).getOrNull()
            if (maskGroups != null) {
                PreProcessorResult(
                    name, mapOf(
                        "people" to maskGroups.people,
                        "vehicles" to maskGroups.vehicles,
                        "others" to maskGroups.others,
                        "animals" to maskGroups.animals,
                        "objects" to maskGroups.objects,
                        "water" to maskGroups.water,
                        "greenery" to maskGroups.greenery,
                        "sky" to maskGroups.sky,
                        "background" to maskGroups.background,
                        "background_removal" to maskGroups.backgroundRemoval,
                        "scaleFactor" to maskGroups.scaleFactor

                    ), PreProcessorResult.Status.Complete, params
                )
            } else {
                PreProcessorResult(
                    name, defaults,
                    PreProcessorResult.Status.FailedTransientError, params
                )
            }
        }
    }

    override fun canProcess(
        params: PreProcessor.Params
    ): Boolean {
        return when (params.reason) {
            // Only these eight reasons return true. Every other SnapshotReason falls through to
            // else and is rejected.
            SnapshotReason.LAYER_NEW,
            SnapshotReason.CROP,
            SnapshotReason.CUTOUT,
            SnapshotReason.AI_FILTER,
            SnapshotReason.AI_VANISH,
            SnapshotReason.AI_TRANSFORM,
            SnapshotReason.UNCROP,
            SnapshotReason.BACKGROUND_REMOVAL -> true
            else -> false
        }
    }

    /**
     * This is the placeholder result for a pending run. It carries the all-null defaults and the
     * InFlight status, so its shape matches the final result.
     */
    override fun createInFlightResult(
        params: PreProcessor.Params
    ): PreProcessorResult {
        return PreProcessorResult(
            name, defaults,
            PreProcessorResult.Status.InFlight, params
        )
    }

    override fun dispose() {
    }

    override fun requiresProcessing(
        params: PreProcessor.Params,
    ): Boolean {
        return !(canProcess(params))
    }

}
