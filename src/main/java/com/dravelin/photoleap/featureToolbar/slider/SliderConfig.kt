/*
 * Mutable slider settings grouped by part; every field is a public var except valueConfig, which
 * can only be replaced through configureValue.
 */
package com.dravelin.photoleap.featureToolbar.slider

import androidx.compose.foundation.interaction.MutableInteractionSource

class SliderConfig internal constructor() {
    var interactionSource: MutableInteractionSource = MutableInteractionSource()
    var trackConfig: SliderTrackConfig = SliderTrackConfig()
    var thumbConfig: SliderThumbConfig = SliderThumbConfig()
    var hintConfig: SliderHintConfig = SliderHintConfig()
    var valueConfig: SliderValueConfig = SliderValueConfig()
        private set

    fun configureValue(valueInit: SliderValueConfig.() -> Unit) {
        // Each call starts from a fresh default SliderValueConfig, so earlier value settings are
        // dropped, not merged.
        valueConfig = SliderValueConfig().apply(valueInit)
    }
}
