/*
 * Keeps one ResourceManager of LottieDrawable per Lottie file path used by the timeline, and
 * reshapes that set on each new timeline. updateFromTimeline records each path's time ranges,
 * disposes the managers for paths no longer used, gives the remaining managers their new ranges,
 * and then creates managers for new paths. Each new manager's open function parses the file into a
 * drawable.
 */
package com.dravelin.common.video_engine.resources

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.groupLottieResources
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

/**
 * 1. Receive an updated timeline.
 * 2. Compare loaded resources with current resources in timeline.
 * 3. Start loading new resources according to time ranges.
 * 4. Create a new resource manager set of resource managers.
 */
class LottieResourcesManager(
    private val context: Context,
    private val resourceExecutor: Executor,
    private val filesDir: File
) : DisposableResource {

    val resourceManagers = mutableMapOf<FilePath, ResourceManager<LottieDrawable>>()
    var currentResources: Map<FilePath, List<TimeRange>> = mapOf()

    fun updateFromTimeline(timeline: Timeline) {
        val newTimeRangesByPath = timeline.groupLottieResources
        // Only each grouped entry's time range is kept, so a path used twice maps to a list of two
        // ranges.
        currentResources = newTimeRangesByPath.mapValues { it.value.map { it.timeRange } }

        val currentPaths = resourceManagers.keys
        // Both differences are new sets made here, so removing from resourceManagers below doesn't
        // change them.
        val pathsToRemove = currentPaths - currentResources.keys
        val pathsToAdd = currentResources.keys - currentPaths

        pathsToRemove.forEach { path ->
            resourceManagers.remove(path)?.dispose()
        }

        // Every key left after the removal is in currentResources, so the let always runs.
        resourceManagers.forEach { (path, manager) ->
            currentResources[path]?.let { manager.setTimeRanges(it) }
        }

        pathsToAdd.forEach { path ->
            require(!resourceManagers.containsKey(path))
            val resourceManager = ResourceManager(
                openFunction = {
                    run {
                        try {
                            // use closes the stream when parsing ends, even if it throws; an
                            // IOException from opening or reading is rethrown unchecked.
                            FileUtil.openInputStream(context, path, filesDir).use {
                                LottieCompositionFactory.fromJsonInputStreamSync(it, null)
                            }
                        } catch (ioException: IOException) {
                            throw RuntimeException(ioException)
                        }
                    }.let { result ->
                        val composition = result.value
                        // A failed parse gives a result with a null value, and that becomes an
                        // IllegalStateException naming the path.
                        checkNotNull(composition) { "Can't load lottie file $path" }
                        LottieDrawable().also { drawable ->
                            drawable.setComposition(composition)
                        }
                    }
                },
                closeFunction = {},
                resourceExecutor = resourceExecutor,
                resourceId = ""
            )
            // Unreachable: path came from currentResources's keys.
            val ranges = currentResources[path] ?: error("How?!")
            resourceManager.setTimeRanges(ranges)
            resourceManagers[path] = resourceManager
        }
    }

    override fun dispose() {
        // Every manager is disposed and the map emptied, so a later updateFromTimeline creates
        // managers for all paths again.
        resourceManagers.values.forEach{ it.dispose() }
        resourceManagers.clear()
    }
}
