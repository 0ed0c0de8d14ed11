/*
 * Describes the two before/after templates. Each one derives, from its two URIs, the image list,
 * template JSON path and asset folder name that the exporter uses.
 */
package com.dravelin.libVideo

import android.util.Size
import kotlin.collections.listOf

sealed class BeforeAfterParams(
    open val canvasSize: Size?,
    val imageUris: List<String>,
    val templateJsonPath: String,
    val templateName: String
) {

    data class ClassicBeforeAfter(
        override val canvasSize: Size,
        val beforeImageUri: String,
        val afterImageUri: String,
        val addWatermark: Boolean
    ) : BeforeAfterParams(
        canvasSize, listOf(beforeImageUri, afterImageUri), if (addWatermark) {
            "BeforeAfter/userInputModel/user_input_before_after.json"
        } else {
            "BeforeAfter/userInputModel/user_input_before_after_no_watermark.json"
        }, "BeforeAfter"
    )

    data class AquamanBeforeAfter(
        override val canvasSize: Size,
        val beforeImageUri: String,
        val afterImageUri: String,
    ) : BeforeAfterParams(
        canvasSize, listOf(beforeImageUri, afterImageUri),
        "BeforeAfterAquaman/userInputModel/template.json",
        "BeforeAfterAquaman"
    )

}
