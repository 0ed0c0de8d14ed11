/*
 * Detects and crops faces, and works out which recorded swaps must be redone when a new swap is
 * added. calculateSwaps appends the added swap to the existing ones and marks swaps whose target
 * crop box intersects the added swap's box. Everything from the first marked swap onward is
 * returned for reapplying, together with a starting bitmap. That bitmap is loaded from a stored
 * output texture on the render engine's dispatcher, and the original image is used when no texture
 * applies. The size and in-image validators are registered on face detection when the use case is
 * constructed.
 */
package com.dravelin.featureFaceSwitch.usecases

import android.graphics.Bitmap
import com.dravelin.featureFaceSwitch.toolbar.FaceSwitchFeatureViewModel
import com.dravelin.libFaceDetection.usecase.Face
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFaceDetection.usecase.FaceDetectionModel
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFaceDetection.usecase.boxInsideImageValidator
import com.dravelin.libFaceDetection.usecase.sizeValidator
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.toBitmap
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class FaceSwitchUseCase @Inject constructor(
    private val faceDetectionUseCase: FaceDetectionUseCase,
    private val faceCropUseCase: FaceCropUseCase,
    val faceSwapUseCase: FaceSwapUseCase,
    private val renderEngine: PLRenderEngine,
    private val textureManager: TextureManager
) {
    /**
     * Result of calculateSwaps: the bitmap to restart from, the swaps to redo in order on top of
     * it, and the swaps left as they are.
     */
    data class DependentSwaps(
        val startingImageForReapply: Bitmap,
        val swapsToReapply: List<FaceSwitchFeatureViewModel.State.Swap>,
        val swapsNoReapplyNeeded: List<FaceSwitchFeatureViewModel.State.Swap>
    )

    /**
     * Runs once per instance, so the validators are in place before any extractFaces call.
     */
    init {
        faceDetectionUseCase.addValidator(sizeValidator)
        faceDetectionUseCase.addValidator(boxInsideImageValidator)
    }

    suspend fun calculateSwaps(
        existingSwaps: List<FaceSwitchFeatureViewModel.State.Swap>,
        addedSwap: FaceSwitchFeatureViewModel.State.Swap,
        originalImage: Bitmap,
    ): DependentSwaps {

        // Determine which swaps are dependent on added swap, i.e. swaps that were already done on
        // the same face which now need to be re-applied over the new added swap
        val allSwaps = existingSwaps + addedSwap
        // A non-empty box intersects itself, so the added swap normally counts as dependent on
        // itself.
        val rect = addedSwap.target.boundingBox.cropBoundingBox
        val swapsDependentOnAddedSwap = allSwaps.filter {
            it
                .target
                .boundingBox
                .cropBoundingBox
                .intersects(
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom
                )
        }

        // Find oldest dependent performed to know what is the last oatp image unaffected by any swap
        val firstDependentSwapIndex =
            allSwaps.indexOfFirst { it in swapsDependentOnAddedSwap }
        val imageToUseAsStartingPointForReapply = withContext(renderEngine.dispatcher) {
            // The start is the output of the swap just before the first dependent one. For
            // example, with four swaps and the first dependent at index 2, the start is swap 1's
            // output texture.
            val startingIndex =
                if ((firstDependentSwapIndex - 1) >= 0) firstDependentSwapIndex - 1
                else allSwaps.lastIndex
            // A swap without an output texture, or a texture that cannot be read back, falls back
            // to the untouched original image.
            val startingImage = allSwaps.getOrNull(startingIndex) ?: return@withContext originalImage
            val textureId = startingImage.outputImageTextureId ?: return@withContext originalImage
            val texture = textureManager.loadTexture(textureId).texture
            texture.toBitmap() ?: originalImage
        }

        // Every swap after the first dependent one is redone, even if it does not intersect,
        // because it was applied on top of the changed image.
        val dependentSwaps =
            if (firstDependentSwapIndex >= 0) allSwaps.subList(firstDependentSwapIndex, allSwaps.size)
            else emptyList()
        // What remains is only the swaps before the first dependent index.
        val nonDependentSwaps = allSwaps.filter { it !in dependentSwaps }

        return DependentSwaps(
            startingImageForReapply = imageToUseAsStartingPointForReapply,
            swapsNoReapplyNeeded = nonDependentSwaps,
            swapsToReapply = dependentSwaps
        )
    }

    /**
     * An invalid detection result gives an empty model. A crop that throws is logged and its face
     * dropped, so the other faces are still returned.
     */
    suspend fun extractFaces(image: Bitmap): FaceDetectionModel {
        val detectedFaces: FaceDetectionUseCase.FaceDetectionResult =
            faceDetectionUseCase.detectFaces(image)
        return when (detectedFaces) {
            is FaceDetectionUseCase.FaceDetectionResult.Valid -> {
                val faces = detectedFaces.boundingBoxList.mapNotNull {
                    try {
                        val cropImage = faceCropUseCase.crop(image, it.cropBoundingBox)
                        Face(it, cropImage)
                    } catch (e: Exception) {
                        Timber.e(e); null
                    }
                }
                FaceDetectionModel(faces)
            }
            else -> FaceDetectionModel(emptyList())
        }
    }
}
