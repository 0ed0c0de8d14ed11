/*
 * Pairs two Mask values, named segmentation and background.
 */
package com.dravelin.libAiNetwork.model

data class PredictionResult(
    val segmentation: Mask,
    val background: Mask
)
