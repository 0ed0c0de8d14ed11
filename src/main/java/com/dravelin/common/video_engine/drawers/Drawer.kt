/*
 * Turns texture instructions into texture pointers and caches each result under its instruction,
 * so an equal instruction reuses the earlier texture. On a cache miss, obtainTexture runs a
 * TextureDrawTask that is given this drawer, the viewport size and the frame resources, and the
 * per-kind drawers are exposed to it as internal fields. Each instruction passed in is also
 * recorded in a set. The cache's removal listener disposes textures as they are evicted or
 * invalidated, and dispose empties both the cache and the set.
 */
package com.dravelin.common.video_engine.drawers

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.RemovalListener
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.frame.texture_instructions.AnimatedGifInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.DrawableImageInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.FacetuneTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.LottieInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.ShapeInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction
import com.dravelin.common.video_engine.player.PlaybackOptions

class Drawer(
    options: PlaybackOptions,
    internal val textDrawer: TextDrawer,
    internal val shapeDrawer: ShapeDrawer,
    internal val gifDrawer: AnimatedGifDrawer,
    internal val lottieDrawer: LottieDrawer,
    internal val distFieldDrawer: DistanceFieldDrawer,
    internal val facetunePipelineDrawer: FacetunePipelineDrawer,
    internal val drawableImageDrawer: DrawableImageDrawer,
   ) : DisposableResource {

    /**
     * Keys are matched by equals and hashCode of the instruction, and the entry limit comes from
     * the playback options.
     */
    val texturesCache: Cache<TextureInstruction, TexturePointer> = CacheBuilder.newBuilder()
            .concurrencyLevel(1)
            .maximumSize(options.drawerCacheSize)
            .removalListener(RemovalListener<TextureInstruction, TexturePointer> {
                // Disposal on removal means an earlier returned pointer can become unusable once
                // evicted; with drawerCacheSize 2, a third distinct instruction forces one of the
                // first two out.
                it.value?.dispose()
            })
            .build()

    /**
     * Grows by each distinct instruction passed to obtainTexture and is emptied only by dispose.
     */
    val usedInstructions = HashSet<TextureInstruction>()

    fun obtainTexture(
            textureInstruction: TextureInstruction,
            frameResourcesPointers: FrameResourcesPointers,
            viewportSize: Size
    ): TexturePointer {
        usedInstructions.add(textureInstruction)
        // Guava runs the task only on a miss, and wraps anything the task throws in an
        // ExecutionException.
        return texturesCache.get(textureInstruction,
                TextureDrawTask(
                        textureInstruction,
                        this,
                        viewportSize,
                        frameResourcesPointers))
    }

    /**
     * Recognises exactly six instruction types, and any other TextureInstruction returns false.
     */
    fun isRenderableInstruction(textureInstruction: TextureInstruction): Boolean {
        return textureInstruction is ShapeInstruction ||
                textureInstruction is TextInstruction ||
                textureInstruction is LottieInstruction ||
                textureInstruction is AnimatedGifInstruction ||
                textureInstruction is FacetuneTextureInstruction ||
                textureInstruction is DrawableImageInstruction
    }

    override fun dispose() {
        // Invalidating fires the removal listener, so every cached texture is disposed.
        texturesCache.invalidateAll()
        usedInstructions.clear()
    }
}
