/*
 * Serializable chroma-key settings: an argb integer, intensity and shadow levels, and an optional
 * trained model written by its own serializer.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.utils.ChromaKeyTrainedModel
import com.dravelin.videoleap.models.userInput.serializer.ChromaKeyTrainedModelSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ChromaUserInput")
@Serializable
data class ChromaUserInput(
    val argb: Int = 0,
    val intensity: Float = 0.25f,
    val shadow: Float = 0.50f,
    @Serializable(with = ChromaKeyTrainedModelSerializer::class)
    val chromaKeyTrainedModel: ChromaKeyTrainedModel? = null
) {
    companion object {
        /**
         * One shared all-default instance, exposed to Java as a static field.
         */
        @JvmField
        val DEFAULT = ChromaUserInput()
    }
}
