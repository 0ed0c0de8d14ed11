/*
 * Pairs a mask type with a fixed diagonal ratio, the square root of two.
 */
package com.dravelin.videoleap.video

import com.dravelin.videoleap.models.userInput.MaskType
import kotlin.math.sqrt

internal class MaskShapeBuilder(val maskType: MaskType) {

    val diagonalRatio = sqrt(2.0f)
}
