/*
 * Checks whether the image held in bitmap meets each validation a feature requires, and returns
 * the failed requirements in the feature's order. Each outcome is stored in validationResults and
 * reused on later calls, so a requirement is detected only once until its entry is removed from
 * that map. Face detection runs on the default dispatcher through a lazily built ML Kit detector.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.graphics.Bitmap
import android.util.ArrayMap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.dravelin.featurePresetsAiCommon.AiFeature
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImageValidatorUseCase @Inject constructor(private val dispatchers: InjectedDispatchers) {

    var bitmap: Bitmap? = null
    /**
     * Cached outcome per requirement, where true means the image passed it.
     */
    val validationResults = ArrayMap<AiFeature.ValidationRequired, Boolean>()

    private val faceDetector by lazy {
        FaceDetection.getClient(FaceDetectorOptions.Builder().apply {
                setPerformanceMode(2)
                setLandmarkMode(1)
                setClassificationMode(1)
            }.build())
    }

    suspend fun getImageValidationFailures(feature: AiFeature): List<AiFeature.ValidationRequired> {
        val failures = mutableListOf<AiFeature.ValidationRequired>()
        feature.validationRequired.forEach { validationRequired ->
            val result = validationResults[validationRequired]
            if (result != null) {
                if (!result) {
                    failures.add(validationRequired)
                }
            } else {
                when (validationRequired) {
                    AiFeature.ValidationRequired.AtleastOneFace -> {
                        // A null bitmap yields false, so the requirement fails and that failure is
                        // cached.
                        val validation = bitmap?.let {
                            try {
                                // run the google ML kit face detector in the default dispatcher
                                withContext(dispatchers.defaultDispatcher) {
                                    val results = faceDetector.process(InputImage.fromBitmap(it, 0)).await()
                                    results.isNotEmpty()
                                }
                            } catch (e: CancellationException) {
                                // Rethrown so that coroutine cancellation propagates instead of
                                // being cached or counted as a pass.
                                throw e
                            } catch (e: Exception) {
                                Timber.d(e)
                                // Detector errors are logged and treated as a pass, so a failing
                                // detector never blocks the feature.
                                true
                            }
                        } ?: false
                        validationResults[validationRequired] = validation
                        if (!validation) {
                            failures.add(validationRequired)
                        }
                    }
                }
            }
        }
        return failures
    }
}
