/*
 * Finds faces in the image at a URI, crops them and adds them to the shared TextToImageState.
 * extractFaces flags the state as generating and publishes, loads the bitmap, runs detection with
 * the validators added in init, then crops the faces largest first, puts them ahead of older faces
 * and selects the largest. The finally block clears the flag and publishes again even when a step
 * throws.
 */
package com.dravelin.text2image.face

import android.net.Uri

import com.dravelin.common.utils.area
import com.dravelin.libFaceDetection.usecase.FaceCropUseCase
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libFaceDetection.usecase.boxInsideImageValidator
import com.dravelin.libFaceDetection.usecase.sizeValidator
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.text2image.TextToImageState

import javax.inject.Inject

class ExtractFacesUseCase @Inject constructor(
    private val faceDetectionUseCase: FaceDetectionUseCase,
    private val faceCropUseCase: FaceCropUseCase,
    private val bitmapRetriever: BitmapRetriever,
    private val state: TextToImageState,
    private val uuidProvider: UUIDProvider,
) {

    init {
        faceDetectionUseCase.addValidator(sizeValidator)
        faceDetectionUseCase.addValidator(boxInsideImageValidator)
    }

    suspend fun extractFaces(uri: Uri) {
        state.isGenerating = true
        state.publishState()

        try {
            val bitmap = bitmapRetriever.retrieveFromUri(uri)
            // A result that is not Valid gives an empty list, so no faces are added and the
            // selection stays as it was.
            val faces = when (val faces = faceDetectionUseCase.detectFaces(bitmap)) {
                is FaceDetectionUseCase.FaceDetectionResult.Valid -> faces.boundingBoxList
                else -> listOf()
            }
            // Largest faces first
            val faceDtos = faces.sortedByDescending { it.cropBoundingBox.area() }.map {
                FaceDto(
                    uuid = uuidProvider.randomUUID().toString(),
                    bitmap = faceCropUseCase.crop(bitmap, it.cropBoundingBox)
                )
            }
            state.faces.addAll(0, faceDtos)
            // For example, crop areas 100, 400 and 250 sort to 400, 250, 100, so the face with
            // area 400 is selected.
            faceDtos.firstOrNull()?.uuid?.let { state.selectedFaceId = it }
        } finally {
            state.isGenerating = false
            state.publishState()
        }
    }
}
