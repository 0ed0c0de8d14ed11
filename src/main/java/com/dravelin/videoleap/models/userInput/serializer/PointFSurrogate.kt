/*
 * Plain serializable x and y pair that PointFSerializer writes instead of PointF.
 */
package com.dravelin.videoleap.models.userInput.serializer

import kotlinx.serialization.Serializable

@Serializable
internal data class PointFSurrogate(
    val x: Float,
    val y: Float
)
