/*
 * Issues the segmentation preprocessing request for the original photo layer before running
 * segmentation.
 */
package com.dravelin.featureCutout.ai

internal suspend fun AiBackgroundReplacementToolbarUseCase.initSegmentation() {
    preprocess.request(originPhotoLayer, listOf("segmentation"))
    segmentation.execute()
}
