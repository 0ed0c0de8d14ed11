/*
 * Produces mixed PCM audio for a timeline, one buffer per readNextBuffer call. Each call first
 * moves the composition time: it seeks readers of newly active layers, pauses readers whose layers
 * went inactive, and sets volumes. It then reads a slice from each active layer's reader on that
 * reader's handler thread, and runs the slice through a per-layer SonicAudioProcessor for speed,
 * pitch and sample rate. It widens mono slices to stereo where needed, maps their timestamps onto
 * the timeline and mixes them in AudioMixer. The cached output format, the mixer's per-layer
 * leftover queues and pendingBuffers, and the processor map all persist between calls, so calls
 * must come in time order. The timeline must be set before reading, and dispose ends use.
 */
package com.dravelin.common.video_engine.audio

import android.content.Context
import android.media.AudioFormat
import android.media.MediaFormat
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.SonicAudioProcessor
import com.google.common.base.Preconditions
import com.dravelin.common.render.render_types.TimeMappings
import com.dravelin.common.video_engine.resources.AudioResourcesManager
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.dravelin.common.video_engine.utils.CarelessConsumer
import com.dravelin.common.video_engine.utils.CodecUtils
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import com.dravelin.common.video_engine.utils.getIntegerOrNull
import com.dravelin.common.video_engine.utils.mapAudioTime
import timber.log.Timber
import java.nio.ByteBuffer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Keeps state across calls: outputFormat, compositionTimeUs, the mixer queues and the per-layer
 * processors. Reading and sample counting throw IllegalStateException until timeline is set.
 */
class AudioCompositor(context: Context) : AudioProducer {
    /**
     * Filled lazily by getSampleCount or readNextBuffer from the readers' formats. After that it
     * is never replaced; a later mismatch is only logged.
     */
    private var outputFormat: MediaFormat? = null
    var timeline: Timeline? = null

    /**
     * Time of the last completed update. It is the previous time used to find which layers left or
     * entered, and it is written only after all seeks of an update finish. It starts at 0, so the
     * first update compares against the layers active at 0.
     */
    private var compositionTimeUs = 0L

    /**
     * Always false, so a newly active layer's reader is sought to the start of its source time
     * range, not to a mapped time.
     */
    private val useTimeMapping = false

    /**
     * Receives each reader paused because its layer left the active set; this class only appends
     * to it.
     */
    private val finishedReaders = ArrayList<AudioReader>()

    private val mixer = AudioMixer()
    private val multipleSourceProcessor = AudioMultipleSourceProcessor()

    /**
     * Shared with resourcesManager for loading readers; dispose shuts it down.
     */
    private val resourcesExecutor = Executors.newCachedThreadPool()
    val resourcesManager = AudioResourcesManager(context, resourcesExecutor, CarelessConsumer())
    /**
     * Scratch set used only to detect two current layers with equal audio models; it is cleared on
     * every update.
     */
    private val activeAudioSources = HashSet<AudioSourceModel>()

    /**
     * The result depends on frameTimeUs only through which layers are active there. It is the
     * per-sample duration in microseconds divided by the slowest active speed, rounded up.
     */
    override fun getSampleCount(frameTimeUs: Long): Long {
        if (outputFormat == null) {
            outputFormat = findOutputFormat()
                ?: throw IllegalStateException("Failed to get a format from the readers.")
        }
        val outputFormat = outputFormat!!

        val sampleRateMicro = outputFormat.getIntegerOrNull(MediaFormat.KEY_SAMPLE_RATE)
            ?: throw IllegalStateException("The outputFormat has no sample rate.")
        // Microseconds per sample frame, e.g. 1_000_000 / 48000 ≈ 20.83.
        val sampleCountMicroFrameSize = 1_000_000f / sampleRateMicro

        // The slowest speed among the active layers, 1x when no layer is active.
        val activeLayers = getActiveLayers(timeline ?: throw IllegalStateException("The timeline is not set.") , frameTimeUs)
        val minSpeed = activeLayers.minOfOrNull { it.audioModel.speed } ?: 1f

        // A slower layer raises the count: 20.83 / 0.5 = 41.67, which ceil makes 42. At speed 2.0
        // it becomes 10.42, giving 11.
        val numSamples = sampleCountMicroFrameSize / minSpeed
        return ceil(numSamples).toLong()
    }

    /**
     * A layer counts as active when the time lies in its timeRange, with boundaries as that range
     * type's contains defines them.
     */
    private fun getActiveLayers(timeline: Timeline, compositionTimeUs: Long): List<AudioLayer> {
        return timeline.audioLayers.filter {
            compositionTimeUs in it.timeRange
        }
    }

    /**
     * Throws IllegalArgumentException when no resource managers exist. Unlike the reading path, it
     * recomputes the format on every call instead of using the cache.
     */
    override fun getOutputFormat(): MediaFormat {
        require(resourcesManager.resourceManagers.isNotEmpty()) {
            "No audio is present in the timeline!"
        }
        return findOutputFormat()
            ?: throw IllegalStateException("Failed to get a format from the readers.")
    }

    /**
     * Acquires one reader per resource manager, blocking on each, and collects the readers' output
     * formats. One format is returned as is. Several formats sharing one PCM encoding yield a raw
     * format at the highest sample rate, with the getFirstChannelCount result capped at 2 (2 when
     * it is null). Mixed encodings or no readers yield null. Example: 44100 Hz and 48000 Hz
     * readers, both of one encoding, give a 48000 Hz format.
     */
    private fun findOutputFormat(): MediaFormat? {
        val formatsList = resourcesManager.resourceManagers.values.map { resourcesManager ->
            val audioReader = resourcesManager.acquireResource().get()
            audioReader.outputFormat
        }
        val outputFormat = when {
            formatsList.size == 1 -> {
                // There is only one reader (and audio track) in the timeline
                formatsList.single()
            }
            formatsList.isNotEmpty() && (formatsList.map {
                it.pcmEncoding
            }.toSet().size == 1) -> {
                // All the PCM Encoding are the same across readers
                val defaultSampleRate = 48000
                val sampleRate =
                    formatsList.map { it.getInteger(MediaFormat.KEY_SAMPLE_RATE) }.maxOrNull() ?: defaultSampleRate

                val maxChannelCount = getFirstChannelCount(formatsList) ?: 2
                val defaultChannelCount = minOf(maxChannelCount, 2) // Maximum is Stereo channels.

                // createAudioFormat sets only MIME type, sample rate and channel count, so this
                // format carries no KEY_PCM_ENCODING. createSilentBuffer then falls back to
                // 16-bit.
                MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, sampleRate, defaultChannelCount)
            }
            else -> null
        }

        return outputFormat
    }

    /**
     * Releases reader resources, then shutdownNow interrupts any loading tasks still running; the
     * compositor is not usable afterwards.
     */
    override fun dispose() {
        resourcesManager.dispose()
        resourcesExecutor.shutdownNow()
    }

    /**
     * Blocks until the composition time update and its seeks finish. It then returns an already
     * mixed pending buffer if one exists. Otherwise it reads, processes and mixes one slice per
     * active layer, and falls back to silence when nothing is produced.
     */
    override fun readNextBuffer(frameTimeUs: Long, sampleCount: Long): AudioBufferData {
        // Set composition time to currentTimeUs.
        updateCompositionTimeUs(frameTimeUs).get()
        // Buffers mixed earlier go out before any new slice is read, so output keeps its order.
        if (mixer.pendingBuffers.isNotEmpty()) {
            return mixer.pollPendingBuffer()
                ?: throw java.lang.IllegalStateException("The audioMixer reported hasOutput, but the output is null.")
        }

        val timeline = timeline ?: throw IllegalStateException("Timeline is not set")

        // The first call caches the format. Later calls recompute it, which again blocks on
        // acquiring every reader, but they only log a change; the cached format stays in use.
        if (outputFormat == null) {
            outputFormat = findOutputFormat()
                ?: throw IllegalStateException("Failed to get a format from the readers.")
        } else {
            val currentOutputFormat = findOutputFormat()
                ?: throw IllegalStateException("Failed to get a format from the readers.")
            val isCorrect =
                currentOutputFormat.isSameAudioFormat(outputFormat)
            if (!isCorrect) {
                Timber.w(
                    "Audio format changed while exporting, current format: " + currentOutputFormat
                            + " but it was: " + outputFormat
                )
            }
        }

        val activeLayers = getActiveLayers(timeline, frameTimeUs)
        val layerBuffers =
            activeLayers.mapNotNull { layer ->
                // Each layer reads the sample count scaled by its speed, at the frame time
                // mapped into its audio source.
                val speed = layer.audioModel.speed.toFloat()
                // The slice length scales with speed and is truncated: 42 samples at 2.0 give 84,
                // at 0.75 they give 31 (31.5 rounded down).
                val mappedSampleCount = (sampleCount * speed).toLong()

                val audioLayer = layer
                val audioReader = resourcesManager.getReader(audioLayer.audioModel)
                    .get()
                    ?: throw IllegalStateException(
                        "AudioReader is missing for ${audioLayer.audioModel}"
                    )
                val frameTimeUsMapped = layer.mapAudioTime(frameTimeUs)
                val audioBufferSupplier = SlicingBufferSupplier(audioReader, mappedSampleCount, frameTimeUsMapped)

                // The reader must not be playing through its own audio track on this path;
                // otherwise checkState throws IllegalStateException.
                Preconditions.checkState(!audioReader.audioTrackEnabled)
                // The supplier runs as a task posted to the reader's handler, and get() blocks
                // this thread until it completes.
                val audioBuffer = CompletableFuture.supplyAsync(
                    audioBufferSupplier,
                    Executor { audioReader.handler.post(it) }
                ).get()
                // Null or empty slices are dropped, so such a layer does not reach the processors
                // in this call.
                if (audioBuffer != null && audioBuffer.sizeInBytes > 0) {
                    Triple(audioLayer, audioBuffer, audioReader.outputFormat)
                } else null
            }
                .ifEmpty {
                    // No layer produced audio. Drain the buffers still waiting in the mixer.
                    while (mixer.layerBuffers.values.sumOf { it.size } > 0) {
                        // Each pass mixes whatever the per-layer queues hold. A buffer that is
                        // only partly consumed is queued again, and the loop runs until every
                        // queue is empty.
                        val mixedBuffer = mixer.mixLayers(mixer.layerBuffers)
                        // Taken before the queues are emptied: the first queued buffer's
                        // timestamp, or 0 when none is found.
                        val firstTimeStamp =
                            mixer.layerBuffers.entries.flatMap { it.value.map { buffer -> buffer.presentationTimeUs } }
                                .firstOrNull() ?: 0L
                        // The keys are copied to a list because entries are removed and re-added
                        // while the loop runs.
                        mixer.layerBuffers.keys.toList().forEach { audioLayer ->
                            mixedBuffer.rewind()
                            mixer.layerBuffers.remove(audioLayer)?.forEach { audioBuffer ->
                                mixer.mixBuffers(mixedBuffer, audioBuffer.buffer)
                                if (audioBuffer.buffer.hasRemaining()) {
                                    mixer.addLayerBuffer(
                                        mixer.layerBuffers,
                                        audioLayer,
                                        audioBuffer
                                    )
                                }
                            }
                        }
                        mixedBuffer.rewind()
                        mixer.pendingBuffers.add(
                            AudioBufferData(
                                mixedBuffer,
                                mixedBuffer.limit(),
                                firstTimeStamp,
                                false
                            )
                        )
                    }
                    // ifEmpty is inline, so this return leaves readNextBuffer. Any further buffers
                    // drained above wait in pendingBuffers for later calls.
                    return mixer.pollPendingBuffer() ?: createSilentBuffer(frameTimeUs, sampleCount)
                }

        // The non-null assertion holds because outputFormat was set or kept above in this call.
        val processedBuffers = multipleSourceProcessor.getBuffer(layerBuffers, outputFormat!!)

        // Map each buffer's presentation time from the layer's source range to the timeline.
        val mixerInput = processedBuffers.map { (audioLayer, audioBufferData) ->
            Pair(
                audioLayer,
                audioBufferData.copy(
                    presentationTimeUs = TimeMappings.mapTime(
                        audioBufferData.presentationTimeUs,
                        audioLayer.audioModel.sourceTimeRange,
                        audioLayer.timeRange
                    )
                )
            )
        }

        // The private AudioMixer.getBuffer extension below; it queues the mix and returns the next
        // pending buffer.
        val mixedBuffer = mixer.getBuffer(mixerInput)
        if (mixedBuffer == null) {
            // The mixer has no output yet, so return a silent buffer.
            return createSilentBuffer(frameTimeUs, sampleCount)
        }

        return mixedBuffer
    }

    /**
     * The byte size comes from sampleCount read as microseconds. Example: 42 at 48000 Hz stereo
     * gives durationS 0.000042, ceil(2.016) = 3 frames and 6 samples, so the size is 6 ×
     * bytesPerSample.
     */
    private fun createSilentBuffer(frameTimeUs: Long, sampleCount: Long): AudioBufferData {
        val outputFormat = outputFormat!!
        // The format from findOutputFormat that merges several readers has no encoding key, which
        // makes 16-bit the default there.
        val pcmEncoding = if (outputFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            outputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
        } else {
            AudioFormat.ENCODING_PCM_16BIT
        }

        val durationS = sampleCount.toDouble() / TimeUnit.SECONDS.toMicros(1)
        val totalFrames = ceil(durationS * outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)).toInt()
        val totalSamples = totalFrames * outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val bufferSize = CodecUtils.bytesPerSample(pcmEncoding) * totalSamples
        // The bytes already contain 0 so we don't need to fill the buffer here.
        val silentBuffer = ByteBuffer.wrap(ByteArray(bufferSize))
        return AudioBufferData(
            silentBuffer,
            bufferSize,
            frameTimeUs,
            false
        )
    }

    /**
     * Requires every new slice to share one byte order, else IllegalArgumentException. A lone
     * slice with no queued audio passes through unmixed. Otherwise the queued audio and the new
     * slices are mixed into one buffer, and the unconsumed rest is queued per layer. The result
     * carries the first slice's timestamp, or 0.
     */
    private fun AudioMixer.getBuffer(batch: List<Pair<AudioLayer, AudioBufferData>>): AudioBufferData? {
        require(batch.isEmpty() || batch.map { it.second.buffer.order() }.toSet().size == 1) {
            "Inconsistent byte order."
        }

        if (batch.isNotEmpty()) {
            if (batch.size == 1 && layerBuffers.isEmpty()) {
                // There is just one buffer from one layer and nothing else is waiting so
                // we don't need to do anything about it.
                pendingBuffers.add(batch.first().second)
            } else {
                val sortedLayerBuffers = batch.toMutableList()

                // Layers that still have queued buffers get the new buffer appended to their queue.
                val layerIterator = sortedLayerBuffers.iterator()
                while (layerIterator.hasNext()) {
                    val (audioLayer, bufferData) = layerIterator.next()
                    layerBuffers[audioLayer]?.let {
                        // Layers that already have queued audio get the new slice at the end of
                        // their queue, so their older audio is mixed first. Removing them here
                        // keeps the slice out of the direct mixing below.
                        it.add(copyBuffer(bufferData))
                        layerIterator.remove()
                    }
                }

                // The smallest new slice becomes the mix destination and is mixed into in place.
                // The other slices and queued buffers are mixed into it, and whatever is left of
                // them is kept.
                val firstBuffer =
                    sortedLayerBuffers.minByOrNull { it.second.sizeInBytes }?.apply {
                        sortedLayerBuffers.remove(this)
                    }

                val mixedBuffer =
                    firstBuffer?.second?.buffer ?: mixLayers(layerBuffers) // Reuse the first buffer.

                // Mix the queued buffers of each layer until one is only partly consumed.
                layerBuffers.values.forEach { buffers ->
                    mixedBuffer.rewind()
                    // The queue is consumed front to back. Example: with [A of 1000 bytes, B] and
                    // a 600-byte destination, A stays partly unread, so a copy of A's rest goes to
                    // the front and B is untouched.
                    val bufferIterator = buffers.iterator()
                    while (bufferIterator.hasNext()) {
                        val bufferData = bufferIterator.next()
                        mixBuffers(mixedBuffer, bufferData.buffer)
                        if (bufferData.buffer.hasRemaining()) {
                            bufferIterator.remove()
                            // The list is changed around the iterator here, but the break right
                            // after means the iterator is not used again.
                            buffers.add(0, copyBuffer(bufferData)) // Copy the buffer so we can rewind.
                            break
                        }
                        bufferIterator.remove()
                    }
                }

                // Each remaining new slice is mixed from the destination's start. Any part the
                // destination could not take is queued under its layer for later calls.
                sortedLayerBuffers.forEach { (audioLayer, layerBuffer) ->
                    mixedBuffer.rewind()
                    mixBuffers(mixedBuffer, layerBuffer.buffer)
                    // Non consumed buffers means the audio is not over. Let's keep it.
                    if (layerBuffer.buffer.hasRemaining()) {
                        addLayerBuffer(
                            layerBuffers,
                            audioLayer,
                            layerBuffer
                        )
                    }
                }

                // Rewound so the consumer reads from position 0, with size taken as the limit.
                mixedBuffer.rewind()
                pendingBuffers.add(
                    AudioBufferData(
                        mixedBuffer, mixedBuffer.limit(),
                        batch.map { it.second.presentationTimeUs }.firstOrNull() ?: 0L, false
                    )
                )
            }
        }

        return pollPendingBuffer()
    }

    /**
     * Keeps one SonicAudioProcessor per layer across calls and feeds it each new slice. It returns
     * the processed bytes, widened to the output channel count, in the same order as layerData.
     */
    private fun AudioMultipleSourceProcessor.getBuffer(
        layerData: List<Triple<AudioLayer, AudioBufferData, MediaFormat>>,
        format: MediaFormat
    ): List<Pair<AudioLayer, AudioBufferData>> {
        this.outputFormat = format
        val layerFormats = layerData.map { Pair(it.first, it.third) }

        // Processors of layers that are no longer active are flushed and removed, so that they
        // would not be active when the layer returns to the timeline.
        (processors.keys - layerFormats.map { it.first }).forEach { audioLayer ->
            processors[audioLayer]?.flush()
            processors.remove(audioLayer)
        }

        val newLayerFormats = layerFormats.filter { !processors.containsKey(it.first) }
        val outputFormat = format
        newLayerFormats.forEach { (audioLayer, inputFormat) ->
            val processor = SonicAudioProcessor()
            val audioModel = audioLayer.audioModel
            processor.setOutputSampleRateHz(outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE))
            // getInteger throws if the reader's format lacks sample rate, channel count or PCM
            // encoding.
            processor.configure(
                AudioProcessor.AudioFormat(
                    inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                    inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT),
                    inputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING)
                )
            )
            val pitch = audioModel.pitch
            processor.setPitch(pitch)
            val speed = audioModel.speed
            processor.setSpeed(speed)
            // Under ExoPlayer's AudioProcessor contract, configure only stages the formats and
            // flush applies them, so flush must follow configure, setPitch and setSpeed.
            processor.flush()
            processors[audioLayer] = processor
        }

        layerData.map { Pair(it.first, it.second) }.forEach { (audioLayer, bufferData) ->
            val processor = processors[audioLayer]
                ?: throw IllegalStateException("SonicAudioProcessor not found for layer")
            // An inactive processor (under ExoPlayer's rules, no change of speed, pitch or rate)
            // is skipped here and its slice passes through unchanged below.
            if (processor.isActive) {
                processor.queueInput(bufferData.buffer)
                if (bufferData.isEndOfStream) {
                    processor.queueEndOfStream()
                }
            }
        }

        val outputBuffers = layerData.map { Pair(it.first, it.second.buffer) }.map { (audioLayer, defaultBuffer) ->
            val processor = processors[audioLayer]
            // output holds only what the processor has produced so far, which can be shorter than
            // the input or empty.
            val buffer = if (processor != null && processor.isActive) processor.output else defaultBuffer
            Pair(audioLayer, buffer)
        }

        val inputFormats = layerData.map { it.third }
        val channelBuffers = outputBuffers.mapIndexed { index, (audioLayer, processedBuffer) ->
            val inputFormat = inputFormats[index]
            var buffer = processedBuffer
            val outputChannelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val inputChannelCount = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            if (outputChannelCount != inputChannelCount) {
                // Only widening to at most two channels is allowed, i.e. mono to stereo; anything
                // else throws IllegalArgumentException.
                require(inputChannelCount < outputChannelCount) { "Channel count scale down is not implemented" }
                require(outputChannelCount <= 2) { "Channel count exceed max supported" }
                val sampleSize = CodecUtils.bytesPerSample(inputFormat.getInteger(MediaFormat.KEY_PCM_ENCODING))
                // mark and reset restore the source position after copying. Example with 16-bit
                // mono: bytes s0 s1 become s0 s0 s1 s1, doubling 4 bytes to 8.
                buffer.mark()
                val remaining = buffer.remaining()
                val extendedBuffer = ByteBuffer.allocate(remaining * 2)
                extendedBuffer.order(buffer.order())
                val sample = ByteArray(sampleSize)
                // Write every sample twice to extend mono input to stereo.
                for (i in 0 until remaining / sampleSize) {
                    buffer.get(sample, 0, sampleSize)
                    (0 until 2).map { extendedBuffer.put(sample) }
                }
                buffer.reset()
                extendedBuffer.rewind()
                buffer = extendedBuffer
            }
            Pair(audioLayer, buffer)
        }

        // The new buffer replaces the old one and its size becomes remaining(). The timestamp and
        // end-of-stream flag are kept, and the check confirms the order still matches layerData.
        return channelBuffers.mapIndexed { index, (audioLayer, buffer) ->
            require(audioLayer == layerData[index].first) { "AudioLayer mismatch" }
            Pair(audioLayer, layerData[index].second.copy(buffer = buffer, sizeInBytes = buffer.remaining()))
        }
    }


    /**
     * Returns a future that completes once every newly active layer's seek is done; only then does
     * compositionTimeUs take the new value. With no timeline, the future just records the time.
     */
    private fun updateCompositionTimeUs(compositionTimeUs: Long): CompletableFuture<Void> {
        val timeline = this.timeline
        if (timeline == null) {
            // No timeline yet: only record the composition time.
            return CompletableFuture.completedFuture<Void?>(null).thenAccept { _: Void? ->
                this@AudioCompositor.compositionTimeUs = compositionTimeUs
            }
        }

        var isOverlapping = false

        // If two active layers share the same audio source, the layers are sorted by volume.
        val preLayers = getActiveLayers(timeline, this.compositionTimeUs)
        val currentLayers = getActiveLayers(timeline, compositionTimeUs)
        // isOverlapping becomes true when two current layers have equal audio models;
        // return@forEach only skips adding that duplicate.
        currentLayers.forEach {
            if (activeAudioSources.contains(it.audioModel)) {
                isOverlapping = true
                return@forEach
            }
            activeAudioSources.add(it.audioModel)
        }
        activeAudioSources.clear()
        val finallySortedCurrentLayers = if (isOverlapping) {
            // With overlapping sources, layers are ordered by ascending volume at this time before
            // the volumes are set.
            currentLayers.sortedBy {
                it.volume.valueAt(compositionTimeUs)
            }
        } else currentLayers

        // Update the volume of the current layers.
        finallySortedCurrentLayers.forEach {
            val audioReader = resourcesManager.getReader(it.audioModel).get()
            val targetVolume = it.volume.valueAt(compositionTimeUs).toFloat()
            // The volume is applied on the reader's handler once the reader's first buffer is
            // ready.
            audioReader.firstBufferFuture.thenRunAsync(
                Runnable { audioReader.setVolume(targetVolume) },
                Executor { command -> audioReader.handler.post(command) }
            )
        }

        // Pause old layers audio when ready.
        val updatedLayers = finallySortedCurrentLayers.toSet()
        // Layers active at the previous time but not now; their readers are paused only if still
        // playing.
        val preLayersToBeRemoved = preLayers - updatedLayers
        preLayersToBeRemoved.mapNotNull { resourcesManager.getReader(it.audioModel).get() }
            .filter { it.playing }.forEach { reader ->
                reader.pauseAudioTrackWhenReady()
                finishedReaders.add(reader)
            }

        // Only layers that just became active are sought; layers that stay active keep reading
        // from where they are.
        val seekJobs = (currentLayers - preLayers.toSet()).map { layer ->
            val audioReader = resourcesManager.getReader(layer.audioModel).get()
            val compositionTimeUsMapped = if (useTimeMapping) {
                layer.mapAudioTime(compositionTimeUs)
            } else { // Use sourceTimeRange
                layer.audioModel.sourceTimeRange.startUs
            }

            val targetFrameParameters = CodecUtils.FrameParameters(compositionTimeUsMapped, 1F, 1F)
            audioReader.logDebug("seekTo: %s", targetFrameParameters)

            // Get the first buffer future, then seek the reader to the mapped time
            // on the audioReader handler.
            if (audioReader.codec == null) {
                // A reader without a codec is not sought, and its job reports false.
                return@map CompletableFuture.completedFuture(false)
            }

            val lastWrittenPTS = audioReader.lastWrittenPts
            // The seek is skipped when the last written timestamp already lies in the frame
            // holding the target, given the last buffer size.
            if (lastWrittenPTS.isPresent
                && audioReader.isTimeInFrame(
                    lastWrittenPTS.asLong, targetFrameParameters,
                    audioReader.lastBufferSize
                )
            ) {
                audioReader.logDebug(
                    "seekTo: current frame OK targetPTS=%d currentPTS=%d PTSError=%d",
                    compositionTimeUsMapped,
                    lastWrittenPTS.asLong,
                    compositionTimeUsMapped - lastWrittenPTS.asLong
                )
                return@map CompletableFuture.completedFuture(true)
            }

            // After the first buffer arrives, SeekFunction runs on the reader's handler and yields
            // the seek result.
            audioReader.firstBufferFuture.thenComposeAsync(
                SeekFunction(audioReader, targetFrameParameters),
                Executor { command -> audioReader.handler.post(command) }
            ).thenApply { success ->
                success
            }
        }

        // allOf2 gathers all seek jobs; readNextBuffer blocks on this future before reading.
        return CompletableFutureUtils.allOf2(seekJobs).thenAccept { this.compositionTimeUs = compositionTimeUs }
    }

}
