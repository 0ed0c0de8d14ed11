/*
 * updateFromTimeline reconciles the manager map with the timeline's image layers. It disposes the
 * managers of sources no longer used and creates new ones, with loadTexture as their open step and
 * a render-executor dispose as their close step. Every kept source then gets its current time
 * ranges. currentResources holds the last grouping, and dispose() empties both.
 */
package com.dravelin.common.video_engine.resources

import android.content.Context
import android.graphics.BitmapFactory
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.utils.FileUtil
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import com.dravelin.common.video_engine.utils.groupImageResources
import java.io.File
import java.util.concurrent.Executor

/**
 * Keeps the images of a timeline as textures: one ResourceManager per image source, open around
 * the time ranges the image is shown in. An image is decoded on the resource executor and
 * uploaded on the render executor (the thread of the GL context), where its texture is also
 * released.
 */
class ImageResourcesManager(
    private val context: Context,
    private val renderExecutor: Executor,
    private val resourceExecutor: Executor,
    private val filesDir: File
) : DisposableResource {

    val resourceManagers = mutableMapOf<ImageSource, ResourceManager<TexturePointer>>()
    var currentResources: Map<ImageSource, List<TimeRange>> = mapOf()

    fun updateFromTimeline(timeline: Timeline) {
        // Each source maps to the time ranges of all its image layers, so an image used by two
        // layers has one manager.
        currentResources = timeline.groupImageResources().mapValues { (_, images) -> images.map { it.timeRange } }

        (resourceManagers.keys - currentResources.keys).forEach { source ->
            resourceManagers.remove(source)?.dispose()
        }
        // Going from sources A, B to B, C disposes A's manager, keeps B's with its new ranges and
        // creates C's.
        currentResources.forEach { (source, timeRanges) ->
            resourceManagers.getOrPut(source) {
                ResourceManager(
                    openFunction = { loadTexture(source) },
                    closeFunction = { pointer -> renderExecutor.execute { pointer.dispose() } },
                    resourceExecutor = resourceExecutor,
                    resourceId = source.filePath.asString()
                )
            }.setTimeRanges(timeRanges)
        }
    }

    private fun loadTexture(source: ImageSource): TexturePointer {
        val bitmap = FileUtil.openInputStream(context, source.filePath, filesDir).use {
            checkNotNull(BitmapFactory.decodeStream(it)) { "Can't decode the image ${source.filePath}" }
        }
        // The caller waits on get() until the upload on the render executor finishes. A decode
        // failure throws earlier, from checkNotNull, and the stream is still closed by use.
        return CompletableFutureUtils.supplyAsync2(renderExecutor) {
            val texture = Texture(bitmap)
            bitmap.recycle()
            ObjectTexturePointer(texture, Matrix4f(), texture.size, false)
        }.get()
    }

    override fun dispose() {
        // Each manager is disposed before the map is cleared, so none is dropped while still open.
        resourceManagers.values.forEach { it.dispose() }
        resourceManagers.clear()
        currentResources = emptyMap()
    }
}
