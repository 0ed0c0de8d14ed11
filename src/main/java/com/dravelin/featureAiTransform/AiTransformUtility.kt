/*
 * Bundles the injected OpenCvCore and Imgproc instances so callers receive both through one
 * dependency.
 */
package com.dravelin.featureAiTransform

import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCvCore
import javax.inject.Inject

class AiTransformUtility @Inject constructor(
    val openCvCore: OpenCvCore,
    val imgproc: Imgproc,
)
