package com.dravelin.common.video_engine.resources

import android.content.Context
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.video_engine.drawers.AnimatedGifDrawable
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.groupedGifResources
import java.io.File
import java.util.concurrent.Executor

/**
 * 1. Receive an updated timeline.
 * 2. Compare loaded resources with current resources in timeline.
 * 3. Start loading new resources according to time ranges.
 * 4. Create a new resource manager set of resource managers.
 */
class GifResourcesManager(
    private val context: Context,
    private val resourceExecutor: Executor,
    private val filesDir: File
) : DisposableResource {

    /**
     * Keyed by file path. Each manager decodes its GIF only for that path's time ranges in the
     * latest timeline.
     */
    val resourceManagers = mutableMapOf<FilePath, ResourceManager<AnimatedGifDrawable>>()
    var currentResources: Map<FilePath, List<TimeRange>> = mapOf()

    fun updateFromTimeline(timeline: Timeline) {
        val newTimeRangesByPath = timeline.groupedGifResources
        currentResources = newTimeRangesByPath.mapValues { it.value.map { it.timeRange } }

        // This is a live view of the map's keys. Both set differences are built before the map is
        // mutated.
        val currentPaths = resourceManagers.keys
        val pathsToRemove = currentPaths - currentResources.keys
        val pathsToAdd = currentResources.keys - currentPaths

        pathsToRemove.forEach { path ->
            resourceManagers.remove(path)?.dispose()
        }

        // After the removal above, every remaining key is present in currentResources, so error()
        // can't fire. Managers that are still needed get the new timeline's ranges. This runs
        // before new managers are added, so those get their ranges once, below.
        resourceManagers.forEach { (path, resourceManager) ->
            val ranges = currentResources[path] ?: error("How?!")
            resourceManager.setTimeRanges(ranges)
        }

        pathsToAdd.forEach { path ->
            require(!resourceManagers.containsKey(path))
            val resourceManager = ResourceManager(
                openFunction = {
                    val stream = FileUtil.openInputStream(context, path, filesDir)
                    AnimatedGifDrawable(stream)
                },
                closeFunction = {},
                resourceExecutor = resourceExecutor,
                resourceId = ""
            )
            val ranges = currentResources[path] ?: error("How?!")
            resourceManager.setTimeRanges(ranges)
            resourceManagers[path] = resourceManager
        }
    }

    override fun dispose() {
        resourceManagers.values.forEach{ it.dispose() }
        resourceManagers.clear()
    }
}
