/*
 * Serializable scaling modes that turn a source size and a target size into a single uniform scale
 * factor.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.Size
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.max
import kotlin.math.min

@Serializable
@SerialName("FittingMode")
enum class FittingMode {
    ASPECT_FIT, ASPECT_FILL, NONE;

    /** Computes the scale modifier required to fit the source size to the target size. */
    fun computeScale(sourceSize: Size, targetSize: Size): Float {
        return when (this) {
            // The smaller ratio keeps the whole source inside the target, e.g. 1920x1080 into
            // 1080x1080 gives min(0.5625, 1.0) = 0.5625.
            ASPECT_FIT -> min(
                targetSize.width / sourceSize.width.toFloat(),
                targetSize.height / sourceSize.height.toFloat()
            )
            // The larger ratio makes the source cover the whole target; the same example gives
            // 1.0.
            ASPECT_FILL -> max(
                targetSize.width / sourceSize.width.toFloat(),
                targetSize.height / sourceSize.height.toFloat()
            )

            // The source keeps its own size.
            NONE -> 1f
        }
    }
}
