/*
 * Keeps one ResourceManager of AudioReader for each distinct audio source model in the latest
 * timeline. updateTimeline groups the layers' playback ranges by source, disposes managers whose
 * source is gone, creates managers for new sources, then gives every manager its ranges. getReader
 * hands out readers only for sources in that map. dispose empties the map and blocks any later
 * update or reset.
 */
package com.dravelin.common.video_engine.resources

import android.content.Context
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.video_engine.audio.AudioReader
import com.dravelin.common.video_engine.audio.AudioReaderCodecProvider
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.types.VEProblem
import com.dravelin.common.video_engine.utils.getFileName
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.function.Consumer

/** Manages [AudioReader]s , manages [ResourceManager]s for each audio source. */
class AudioResourcesManager(
    private val context: Context,
    private val resourceExecutor: Executor,
    private val problemConsumer: Consumer<VEProblem>
) : DisposableResource {
    /**
     * Set only by dispose; updateTimeline and reset check it with require, so using them
     * afterwards throws IllegalArgumentException.
     */
    private var disposed = false
    /**
     * Passed unchanged to every AudioReader this class creates, so no reader is built with looping
     * turned on.
     */
    private val loopEnabled = false
    /**
     * Keyed by source model using map key equality, so layers that share an equal model share one
     * manager and one reader.
     */
    val resourceManagers =
        mutableMapOf<AudioSourceModel, ResourceManager<AudioReader>>()
    private val resourceFactory = { _: AudioReader, problem: VEProblem -> problemConsumer.accept(problem)}

    /**
     * Get the reader for [audioSourceModel], throws if this AudioSourceModel wasn't part of the
     * latest timeline.
     */
    fun getReader(audioSourceModel: AudioSourceModel): CompletableFuture<AudioReader> {
        // Throws IllegalStateException for a source that is absent from the last timeline, and for
        // every source after reset or dispose has emptied the map.
        check(resourceManagers[audioSourceModel] != null) { "Missing resource for audio source model" }
        return resourceManagers[audioSourceModel]!!.acquireResource()
    }

    /**
     * Updates the resources used for this timeline.
     */
    fun updateTimeline(timeline: Timeline) {
        require(!disposed)
        val audioSourcesToPlaybackTimeRanges =
            mutableMapOf<AudioSourceModel, MutableList<TimeRange>>()
        timeline.audioLayers.forEach {
            val audioSourceModel = it.audioModel
            // Collects ranges per source. For example, two layers on one source at 0–2 s and 5–7 s
            // end up as a single list holding both ranges.
            if (audioSourcesToPlaybackTimeRanges[audioSourceModel] == null) {
                audioSourcesToPlaybackTimeRanges[audioSourceModel] = mutableListOf()
            }
            audioSourcesToPlaybackTimeRanges[audioSourceModel]?.add(it.timeRange)
        }

        // Stale managers are removed and disposed first, so that the map's keys match the timeline
        // before the final loop runs.
        val removedAudioSources = resourceManagers.keys - audioSourcesToPlaybackTimeRanges.keys
        for (audioSourceModel in removedAudioSources) {
            resourceManagers.remove(audioSourceModel)?.dispose()
        }

        // add new audio sources.
        val addedAudioSources = audioSourcesToPlaybackTimeRanges.keys - resourceManagers.keys
        for (audioSourceModel in addedAudioSources) {
            val id = audioSourceModel.id
            // The reader is not built here. openFunction builds it from the source's file, track,
            // source start and duration, speed and pitch. closeFunction pauses the audio track
            // before it disposes the reader.
            val resourceManager = ResourceManager(
                openFunction = {
                    val filePath = audioSourceModel.audioSource.filePath
                    AudioReader(
                        FileUtil.openReadableSource(
                            context,
                            filePath,
                            context.filesDir
                        ),
                        AudioReaderCodecProvider(),
                        audioSourceModel.audioSource.trackId,
                        audioSourceModel.sourceTimeRange.startUs,
                        audioSourceModel.sourceTimeRange.durationUs,
                        audioSourceModel.speed,
                        audioSourceModel.pitch,
                        loopEnabled,
                        problemConsumer,
                        id, filePath.getFileName()
                    )
                },
                closeFunction = { resource: AudioReader ->
                    resource.pauseAudioTrackWhenReady()
                    resource.dispose()
                },
                resourceExecutor = resourceExecutor,
                resourceId = id
            )
            resourceManagers[audioSourceModel] = resourceManager
        }

        // Existing managers get their new ranges as well. After the removal and the additions
        // every key has a list, so the checkNotNull call does not fail.
        for ((audioSourceModel, manager) in resourceManagers) {
            val timeRanges = audioSourcesToPlaybackTimeRanges[audioSourceModel]
            checkNotNull(timeRanges) { "time ranges are missing for $audioSourceModel" }
            manager.setTimeRanges(timeRanges)
        }
    }


    override fun dispose() {
        // reset must run while disposed is still false, because it requires that. A second dispose
        // therefore throws.
        reset()
        disposed = true
    }

    /**
     * Remove all audio sources from this resource manager
     */
    fun reset() {
        require(!disposed)
        resourceManagers.values.forEach { it.dispose() }
        resourceManagers.clear()
    }

    companion object
}
