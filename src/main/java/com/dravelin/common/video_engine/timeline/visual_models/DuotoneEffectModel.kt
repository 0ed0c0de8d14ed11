/*
 * Holds the two solid colors of a duotone effect.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.SolidColor

data class DuotoneEffectModel(val firstColor: SolidColor,
                              val secondColor: SolidColor) : EffectModel()
