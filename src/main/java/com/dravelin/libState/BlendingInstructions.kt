/*
 * Pairs an opacity with a blending mode, defaulting to opacity 1 and NORMAL.
 */
package com.dravelin.libState

data class BlendingInstructions(
    val opacity: Float = 1F,
    val blendingMode: BlendingMode = BlendingMode.NORMAL
)
