/*
 * Describes a displacement effect as a VisualModel: per-axis offset and scale arrays, the map
 * channel read for each axis, and the map's pixel format.
 */
package com.dravelin.common.video_engine.timeline.visual_models

data class DisplacementEffectModel (
        override val id: String,
        override val properties: VisualModelProperties,
        val horizontalOffset: FloatArray,
        val verticalOffset: FloatArray,
        val horizontalScale: FloatArray,
        val verticalScale: FloatArray,
        val horizontalChannel: DisplacementChannel,
        val verticalChannel: DisplacementChannel,
        val displacementMapFormat: MapFormat) : VisualModel {

    /**
     * Indices are explicit, R=0, G=1, B=2, independent of declaration order.
     */
    enum class DisplacementChannel(val index: Int) {
        R(0), G(1), B(2)
    }

    /**
     * Explicit indices 0 to 3, including two YUV ranges.
     */
    enum class MapFormat(val index: Int) {
        RGBA(0), BGRA(1), YUVVideoRange(2), YUVFullRange(3)
    }
}
