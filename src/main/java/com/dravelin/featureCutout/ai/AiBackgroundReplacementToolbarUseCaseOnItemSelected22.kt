/*
 * Wraps the grid generator so its updateItem can be passed as a (String, Bitmap) callback,
 * forwarding both arguments in order.
 */
package com.dravelin.featureCutout.ai

import android.graphics.Bitmap

/**
 * Invokes use case.
 */
internal class AiBackgroundReplacementToolbarUseCaseOnItemSelected22(
    private val gridGeneratorUseCase: AiBackgroundGridGeneratorUseCase
) : (String, Bitmap) -> Unit {

    override fun invoke(p1: String, p2: Bitmap) {
        gridGeneratorUseCase.updateItem(p1, p2)
    }
}
