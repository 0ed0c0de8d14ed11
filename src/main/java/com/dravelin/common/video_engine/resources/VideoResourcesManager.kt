package com.dravelin.common.video_engine.resources

import android.content.Context
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.NULL_TEXTURE_POINTER
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.video_engine.frame.texture_instructions.FacetuneTextureInstruction
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.types.VEProblem
import com.dravelin.common.video_engine.utils.CodecProvider
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import com.dravelin.common.video_engine.utils.IdentifiableTimeRange
import com.dravelin.common.video_engine.utils.computeDurationUs
import com.dravelin.common.video_engine.utils.getFileName
import com.dravelin.common.video_engine.utils.groupedVideoResources
import com.dravelin.common.video_engine.video.VideoReader
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.function.Consumer
import kotlin.math.abs
import timber.log.Timber
import unnamed.ProblemMappingConsumer

/**
 * Keeps one MultiResourceManager of VideoReaders per VideoSource, with resource IDs sharing
 * readers whose source ranges line up.
 */
class VideoResourcesManager(
    private val context: Context,
    private val renderExecutor: Executor,
    private val resourceExecutor: Executor,
    private val filesDir: File,
    problemConsumer: Consumer<VEProblem>,
    // when not set, every resource range covers the whole timeline
    private val preserveSourceTimes: Boolean,
    // when set, a frame is returned with the reader's texture even if its render failed,
    // otherwise an empty frame is returned
    private val allowFailedFrames: Boolean
) : DisposableResource {

  data class FrameAndTime(
      val texturePointer: TexturePointer,
      /**
       * Time within the input video source, or null if the reader reported none.
       */
      val timeWithinSourceUs: Long?
  ) {
    companion object {
      val EMPTY = FrameAndTime(NULL_TEXTURE_POINTER, null)
    }
  }

  val managersBySource = mutableMapOf<VideoSource, MultiResourceManager<VideoReader>>()
  private val problemReporter = ProblemMappingConsumer(this, problemConsumer)

  fun fetchTexture(
      source: VideoSource,
      videoModelId: String,
      timeUs: Long,
      targetWidth: Float,
      targetHeight: Float
  ): CompletableFuture<FrameAndTime> {
    val resourceManager = managersBySource[source]
    checkNotNull(resourceManager) { "can't find reader for: $videoModelId" }
    // The manager's state is checked against its thread before any map is read.
    resourceManager.checkThread()
    // This blocks until the shared reader is opened. It yields null when the ID has no opener.
    val videoReader = resourceManager.openResources[videoModelId]?.acquire()?.get()
    checkNotNull(videoReader) {
      "unexpected video model ID: $videoModelId, available IDs: ${resourceManager.openResources.keys}"
    }
    // The returned frame points at the reader's external texture, which a later render into that
    // reader overwrites.
    val texturePointer = videoReader.externalTexture
    return videoReader
        .renderFrameAtTime(timeUs, targetWidth, targetHeight)
        .thenApply {
          val renderedFrame =
              if (it || allowFailedFrames) {
                val time = videoReader.lastRenderedPtsUs
                val videoTime = if (time.isPresent) time.asLong else null
                if (videoTime == null) {
                  // This is only logged. The frame is still returned with a null time.
                  Timber.tag("VideoResourcesManager").d(FrameWithoutValidTimeException())
                }
                FrameAndTime(texturePointer, videoTime)
              } else {
                // A failed render without allowFailedFrames yields a null texture, never a stale
                // one.
                FrameAndTime(NULL_TEXTURE_POINTER, null)
              }
          renderedFrame
        }
  }

  fun fetchTextures(
      instruction: FacetuneTextureInstruction,
      targetWidth: Float,
      targetHeight: Float
  ): CompletableFuture<List<FrameAndTime>> {
    val inputFrame =
        fetchTexture(
            instruction.input,
            instruction.videoModelId,
            instruction.timeUs,
            targetWidth,
            targetHeight
        )
    val smoothedAtlas =
        fetchSourceTexture(instruction, instruction.smoothedInputAtlas, targetWidth, targetHeight)
    val secondMaskFuture =
        fetchSourceTexture(instruction, instruction.mouthParts, targetWidth, targetHeight)
    // Results keep the list order: input frame, smoothed atlas, mouth parts.
    return CompletableFutureUtils.allOf2(listOf(inputFrame, smoothedAtlas, secondMaskFuture))
        .thenApply { results ->
          // every later frame is compared against the first one, reporting the first mismatch
          val firstTime = results.firstOrNull()?.timeWithinSourceUs
          // Without an input time nothing is compared. EMPTY frames have a null time and are
          // skipped.
          if (firstTime != null) {
            results
                .asSequence()
                .drop(1)
                .mapNotNull { it.timeWithinSourceUs }
                .firstOrNull {
                  // One millisecond is 1_000 µs. Times of 33_000 and 33_900 pass, while 33_000 and
                  // 34_100 are logged.
                  abs(firstTime - it) >
                      TimeUnit.MILLISECONDS.toMicros(1) // give some leniency
                }
                ?.let {
                  Timber.tag("VideoResourcesManager").d(MisalignedTimesException(firstTime, it))
                }
          }

          results
        }
  }

  override fun dispose() {
    reset()
  }

  private fun fetchSourceTexture(
      instruction: FacetuneTextureInstruction,
      source: VideoSource?,
      targetWidth: Float,
      targetHeight: Float
  ): CompletableFuture<FrameAndTime> =
      if (source == null) {
        // An already completed EMPTY frame stands in for an absent optional source.
        CompletableFuture<FrameAndTime>().also { it.complete(FrameAndTime.EMPTY) }
      } else {
        fetchTexture(source, instruction.videoModelId, instruction.timeUs, targetWidth, targetHeight)
      }

  fun getSharedResourceIds(id: String): List<String> {
    // first throws when no manager holds this opener ID. An opener without IDs gives an empty
    // list.
    return managersBySource.values.first { it.resourceOpeners.containsKey(id) }.resourceOpeners[id]
        ?: emptyList()
  }

  fun updateTimeline(timeline: Timeline) {
    val range = TimeRange.ofDuration(0L, timeline.computeDurationUs())
    val resourceRanges =
        timeline.groupedVideoResources.mapValues { (_, videoResources) ->
          videoResources.map {
            (if (preserveSourceTimes) it.timeRangeWithId
            else IdentifiableTimeRange(it.timeRangeWithId.id, range)) to it.videoClip.sourceTimeRange
          }
        }
    // dispose of the managers of sources that are no longer in the timeline:
    val updatedSources = resourceRanges.keys
    // subtract builds a separate set, so the map can be changed while it is walked.
    managersBySource.keys
        .subtract(updatedSources)
        .mapNotNull { managersBySource.remove(it) }
        .forEach { it.dispose() }
    updatedSources.minus(managersBySource.keys).forEach {
      val manySimultaneousVideos =
          TimelineAnalysis.maxSimultaneousVideoLayers(timeline) >= MANY_SIMULTANEOUS_VIDEOS_TH
      // From 7 simultaneous video layers upward, no frames are waited for.
      val maxTotalFramesToWaitForVideo = if (manySimultaneousVideos) 0L else 2_000_000L
      val maxFramesToWaitForVideoOpenByUser = if (manySimultaneousVideos) 0L else 1_000_000L
      managersBySource[it] =
          MultiResourceManager(
              openFunction =
                  { startUs, openResourceId ->
                    VideoReader(
                            FileUtil.openReadableSource(context, it.filePath, filesDir),
                            renderExecutor,
                            CodecProvider(),
                            it.trackId,
                            startUs,
                            problemReporter,
                            openResourceId,
                            it.filePath.getFileName())
                        .also { videoReader ->
                          // render the first frame up front, waiting at most 2 seconds for it
                          try {
                            // A timeout, cancellation or render failure here is ignored, and the
                            // reader is still returned. Opening can block for up to 2 seconds.
                            videoReader.renderFrameAtTime(startUs, 1f, 1f).get(2,
                                TimeUnit.SECONDS)
                          } catch (e: TimeoutException) {
                          } catch (e: CancellationException) {
                          } catch (e: ExecutionException) {
                          }
                        }
                  },
              closeFunction = { it.dispose() },
              lookbehind = maxTotalFramesToWaitForVideo,
              lookahead = maxFramesToWaitForVideoOpenByUser,
              resourceExecutor = resourceExecutor)
    }
    // hand each manager the ranges requested for its source:
    managersBySource.forEach { (source, manager) ->
      val requestedIdsWithSourceRanges =
          checkNotNull(resourceRanges[source]) { "time ranges are missing for $source" }
      manager.checkThread()
      // An identical list, IDs included, needs no change.
      if (requestedIdsWithSourceRanges == manager.pendingRanges) return@forEach
      // The ranges match by position only, with the same time range and source range at each index
      // and only the IDs differing, so the open readers can be handed over instead of reopened.
      val pendingHasSameContent =
          requestedIdsWithSourceRanges.size == manager.pendingRanges.size &&
              requestedIdsWithSourceRanges.zip(manager.pendingRanges).all {
                (newRange, pendingRange) ->
                newRange.first.timeRange == pendingRange.first.timeRange &&
                    newRange.second == pendingRange.second
              }
      if (pendingHasSameContent) {
        val currentOpened = manager.openResources
        // The new ranges have the same time ranges and source ranges as the previous ones, just
        // different IDs: the resources of the previous ranges are moved to the equivalent ones
        // from this update.
        // example:
        // -> prev: That1 - t1
        // -> new: This1 - t1
        // -> openResources[That1] = x
        // -> openResources[This1] = x
        // -> no need to group anything, the resources are moved as they are
        manager.pendingRanges.withIndex().forEach {
          val previousId = it.value.first.id
          val currentId = requestedIdsWithSourceRanges[it.index].first.id
          // resourcesByRange serves as a scratch map from new ID to the reader opener that
          // belonged to the previous ID at the same index; it is emptied again below.
          currentOpened[previousId]?.also { manager.resourcesByRange[currentId] = it }
        }
        // Entries under the previous IDs are dropped without disposing, because their openers now
        // live on under the new IDs.
        currentOpened.clear()
        currentOpened.putAll(manager.resourcesByRange)
        manager.resourcesByRange.clear()
        manager.pendingRanges.clear()
        manager.pendingRanges.addAll(requestedIdsWithSourceRanges)
        return@forEach
      }
      // the new ranges differ from the pending ones: the open resources are disposed and the
      // ranges are grouped again
      manager.pendingRanges.clear()
      manager.pendingRanges.addAll(requestedIdsWithSourceRanges)
      manager.openResources.values.forEach { it.dispose() }
      manager.openResources.clear()
      // groups of IDs whose source ranges are contiguous, each with the source start time of the
      // group
      val requestedRangesGrouped = mutableListOf<Pair<Long, List<String>>>()

      // each range taken from the sorted list collects the ranges contiguous to it
      val unchecked = requestedIdsWithSourceRanges.toMutableList()
      // Sorting by source start lets each chain of contiguous source ranges be collected starting
      // from its earliest range.
      if (unchecked.size > 1) unchecked.sortBy { it.second.startUs }
      while (unchecked.isNotEmpty()) {
        val currentIdToSourceRange = unchecked.removeAt(0)
        val currentIdToTimeRange = currentIdToSourceRange.first
        val currentSourceRange = currentIdToSourceRange.second
        val matchingRequested = mutableListOf(currentIdToTimeRange.id)
        var foundMatchIndex =
            manager.indexOfReusableRange(
                unchecked, currentSourceRange.endUs, 0, currentSourceRange, currentIdToTimeRange)
        while (foundMatchIndex != -1) {
          unchecked.removeAt(foundMatchIndex).also {
            matchingRequested.add(it.first.id)
            foundMatchIndex =
                manager.indexOfReusableRange(
                    unchecked, it.second.endUs, foundMatchIndex, it.second, it.first)
          }
        }
        // A group is keyed by the source start of its earliest range, which becomes the start time
        // its reader is opened at.
        requestedRangesGrouped.add(currentSourceRange.startUs to matchingRequested)
      }
      // groups are merged again by their start time, the time range start of their first range
      // and the ratio between its source and time range durations
      val requestedRangesByIds =
          requestedIdsWithSourceRanges.associateByTo(mutableMapOf()) { it.first.id }
      val requestedRangesGrouped2 =
          requestedRangesGrouped
              .groupBy {
                val startUs = it.first
                // The lookup always succeeds, since every grouped ID was taken from
                // requestedIdsWithSourceRanges.
                val example = requestedRangesByIds[it.second.first()]!!
                // comparing between source and timeline durations to see if the ratio is the same
                val durationRatio =
                    example.second.durationUs / example.first.timeRange.durationUs.toDouble()
                // Groups merge only when start, timeline start and speed all agree. For example,
                // 2_000_000 µs of source over 1_000_000 µs of timeline gives a ratio of 2.0.
                Triple(startUs, example.first.timeRange.startUs, durationRatio)
              }
              .entries
              .map { it.key.first to it.value.flatMap { group -> group.second } }
      requestedRangesGrouped2.forEach { (sourceStart, requestedIds) ->
        val openerId = UUID.randomUUID().toString()
        val opener =
            ResourceOpener(
                { manager.openFunction(sourceStart, openerId) },
                manager.closeFunction,
                manager.resourceExecutor)
        manager.resourceOpeners[openerId] = requestedIds
        // Every ID in a group maps to the same opener, so fetchTexture for any of them acquires
        // one shared reader.
        requestedIds.forEach { manager.openResources[it] = opener }
      }
    }
  }

  fun reset() {
    managersBySource.values.forEach { it.dispose() }
    managersBySource.clear()
  }

  private companion object {

    /**
     * This is the count of simultaneous video layers at which the frame waits drop to zero.
     */
    const val MANY_SIMULTANEOUS_VIDEOS_TH = 7
  }
}
