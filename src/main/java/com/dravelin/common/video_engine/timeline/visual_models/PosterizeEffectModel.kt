package com.dravelin.common.video_engine.timeline.visual_models

/**
 * Holds the parameters of Posterization effect. Posterization is the act of limiting
 * (or more precisely - quantizing) the number of colors of the color array.
 *
 * @param numLevels number of possible levels for color values.
 */
data class PosterizeEffectModel(
        val numLevels: Any) : EffectModel()
