/*
 * Maps one audio layer to a single-element sequence of audio resources.
 */
package com.dravelin.common.video_engine.utils

import com.dravelin.common.video_engine.timeline.layers.AudioLayer

private class AudioResourcesFunction : (AudioLayer) -> Sequence<AudioResource> {
    override fun invoke(layer: AudioLayer): Sequence<AudioResource> {
        val audioModel = layer.audioModel
        // The offset is the start of the source range, not the layer's timeline start.
        val audioResource = AudioResource(audioModel.audioSource, layer.timeRange, audioModel.sourceTimeRange.startUs)
        return sequenceOf(audioResource)
    }
}
