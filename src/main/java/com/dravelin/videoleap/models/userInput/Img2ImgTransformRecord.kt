/*
 * Asset history entry for an AiFeature.Img2Img transform, serialized under the name
 * AiTransformRecord; style and free text may be null.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AiTransformRecord")
data class Img2ImgTransformRecord(
    val originalFilepath: String,
    val aiFeature: AiFeature.Img2Img,
    val style: String?,
    val freeText: String?,
    val requestId: String
) : AssetHistoryRecord()
