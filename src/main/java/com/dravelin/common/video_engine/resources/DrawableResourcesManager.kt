package com.dravelin.common.video_engine.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.drawableResourcesByIndex
import java.util.concurrent.Executor

/**
 * Manages [Drawable]s. If a drawable is needed for a certain range of time (According to the
 * timeline given), the relevant resource manager will load and hold them in memory until dispose is called or the timeline
 * is updated.
 */
class DrawableResourcesManager(
    private val context: Context,
    private val resourceExecutor: Executor
) : DisposableResource {
    val resourceManagers = mutableMapOf<Int, ResourceManager<Drawable>>()
    var currentResources = mapOf<Int, List<TimeRange>>()


    /**
     * Update the drawables for the given timeline.
     */
    fun updateTimeline(timeline: Timeline) {
        // Keys are drawable resource ids, passed straight to getDrawable() when the drawable is
        // loaded.
        val drawablesByIndex = timeline.drawableResourcesByIndex
        currentResources = drawablesByIndex.mapValues { it.value.map { drawable -> drawable.timeRange } }

        val removedDrawables = resourceManagers.keys - currentResources.keys
        removedDrawables.forEach { resourceManagers.remove(it)?.dispose() }

        // Managers kept from the previous timeline get their new ranges here. Removed keys are
        // already gone, so the lookup always finds ranges.
        resourceManagers.forEach { (uniqueId, resourceManager) ->
            val timeRanges =
                currentResources[uniqueId] ?: error("How?!")

            resourceManager.setTimeRanges(timeRanges)
        }


        val addedDrawables = currentResources.keys - resourceManagers.keys
        addedDrawables.forEach { resourceId ->
            require(!resourceManagers.containsKey(resourceId))
            val resourceManager = ResourceManager(
                openFunction = { ContextCompat.getDrawable(context, resourceId)!! },
                closeFunction = {},
                resourceExecutor = resourceExecutor,
                resourceId = ""
            )

            val timeRanges =
                currentResources[resourceId] ?: error("How?!")

            resourceManager.setTimeRanges(timeRanges)

            resourceManagers[resourceId] = resourceManager
        }
    }

    /**
     * Clears the map, so a later updateTimeline() treats every drawable as newly added.
     */
    override fun dispose() {
        resourceManagers.values.forEach {
            it.dispose()
        }
        resourceManagers.clear()
    }

    companion object
}
