/*
 * Ties an audio source model to a timeline time range and gives it a volume held as an animated
 * float property.
 */
package com.dravelin.common.video_engine.timeline.layers

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.types.animations.AnimatedProperty

data class AudioLayer(
    override val timeRange: TimeRange,
    val audioModel: AudioSourceModel,
    val volume: AnimatedProperty<Float>
) : TimelineLayer
