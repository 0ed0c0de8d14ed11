/*
 * Groups five face-feature reshape settings into one value that, unlike the effect models, does
 * not extend EffectModel; each nested model holds plain, non-animated floats.
 */
package com.dravelin.common.video_engine.timeline.visual_models

data class ReshapeModel(

        val noseModel: ReshapeNoseModel,
        val eyesModel: ReshapeEyesModel,
        val jawModel: ReshapeJawModel,
        val lipsModel: ReshapeLipsModel,
        val eyebrowsModel: ReshapeEyebrowsModel
) {

    /**
     * An empty companion object still gives a receiver for companion extension functions on
     * ReshapeModel.
     */
    companion object {}

    /**
     * Every field defaults to 0f, so a no-argument instance such as ReshapeEyesModel() has
     * all-zero settings; the jaw, lips, nose and eyebrows models follow the same rule.
     */
    data class ReshapeEyesModel(
            val size: Float = 0f,
            val width: Float = 0f,
            val height: Float = 0f,
            val tilt: Float = 0f,
            val distance: Float = 0f


    )

    data class ReshapeJawModel(
            val jawSizeIntensity: Float = 0f,
            val jawWidthIntensity: Float = 0f,
            val jawHeightIntensity: Float = 0f


    )

    data class ReshapeLipsModel(
            val lipsSizeIntensity: Float = 0f,
            val lipsWidthIntensity: Float = 0f,
            val lipsHeightIntensity: Float = 0f

    )

    data class ReshapeNoseModel(
            val size: Float = 0f,
            val outlineWidth: Float = 0f,
            val bridgeWidth: Float = 0f,
            val position: Float = 0f,
            val tipSize: Float = 0f
    )

    data class ReshapeEyebrowsModel(
            val thickness: Float = 0f,
            val lift: Float = 0f,
            val curve: Float = 0f,
            val tilt: Float = 0f,
            val wink: Float = 0f
    )
}
