/*
 * Holds the four animated float parameters of a film grain effect: intensity, refine, scale and
 * velocity.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class FilmGrainEffectModel(val intensity: AnimatedProperty<Float>,
                                val refine: AnimatedProperty<Float>,
                                val scale: AnimatedProperty<Float>,
                                val velocity: AnimatedProperty<Float>) : EffectModel()
