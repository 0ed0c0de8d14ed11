package com.dravelin.common.video_engine.resources

import android.graphics.Typeface
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.types.Font
import com.dravelin.common.video_engine.utils.TypefaceProvider
import com.dravelin.common.video_engine.utils.groupedFontResources
import java.util.concurrent.Executor

/**
 * 1. Receive an updated timeline.
 * 2. Compare loaded fonts with time ranges to fonts with time ranges in new timeline.
 * 3. Start loading new fonts according to time ranges.
 * 4. Create a new resource manager set of resource managers.
 */
class FontResourcesManager(
    private val typefaceProvider: TypefaceProvider,
    private val resourceExecutor: Executor
) : DisposableResource {

    /**
     * Keyed by Font. Each manager loads its typeface only for that font's time ranges in the
     * latest timeline.
     */
    val resourceManagers = mutableMapOf<Font, ResourceManager<Typeface>>()
    var currentResources: Map<Font, List<TimeRange>> = mapOf()

    fun updateFromTimeline(timeline: Timeline) {
        val newTimeRangesByFont = timeline.groupedFontResources
        currentResources = newTimeRangesByFont.mapValues { it.value.map { it.timeRange } }

        // This is a live view of the map's keys. Both set differences below are built before any
        // entry is removed or added.
        val currentPaths = resourceManagers.keys
        val pathsToRemove = currentPaths - currentResources.keys
        val pathsToAdd = currentResources.keys - currentPaths

        // Stale managers are disposed before new ones are created. That way the require below
        // holds for every font being added.
        pathsToRemove.forEach { path ->
            resourceManagers.remove(path)?.dispose()
        }

        resourceManagers.forEach { (font, manager) ->
            manager.setTimeRanges(currentResources.getValue(font))
        }

        pathsToAdd.forEach { font ->
            require(!resourceManagers.containsKey(font))
            val resourceManager = ResourceManager(
                openFunction = { typefaceProvider.loadTypeface(font) },
                closeFunction = {},
                resourceExecutor = resourceExecutor,
                resourceId = ""
            )
            // Unreachable: every font in pathsToAdd was taken from currentResources's keys.
            val ranges = currentResources[font] ?: error("How?!")
            // Ranges are set before the manager is published in the map.
            resourceManager.setTimeRanges(ranges)
            resourceManagers[font] = resourceManager
        }
    }

    override fun dispose() {
        resourceManagers.values.forEach{ it.dispose() }
        resourceManagers.clear()
    }
}
