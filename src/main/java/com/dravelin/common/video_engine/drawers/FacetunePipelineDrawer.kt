/*
 * Draws a source texture into an FBO drawn from a pool of image-sized RGBA textures and returns a
 * pooled pointer to the result. initializeFboPool must run before drawToTexture, because the pool
 * is a lateinit field. The processors and the blitter are built lazily on first use, and each one
 * registers itself in a shared resource list. dispose walks that list and then clears the pool if
 * it was created. swapFbos lets two pooled pointers exchange their targets without copying pixels.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20
import android.util.Pair
import com.dravelin.common.render.DisposableObject
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.ExternalTexturePointer
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.RenderBuffer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.effects.MixAndMatchPreprocessor
import com.dravelin.common.video_engine.effects.MixAndMatchProcessor
import com.dravelin.common.video_engine.utils.FboPoolTexturePointer
import com.dravelin.common.video_engine.utils.ObjectPool

class FacetunePipelineDrawer(
        drawerConfigurations: DrawerConfigurations
) : DisposableObject {

    private lateinit var latestImageSize: Size
    private var renderBuffer: RenderBuffer? = null
    private lateinit var fboPool: ObjectPool<Fbo>
    /**
     * Filled only through addResource, so it holds just the lazy members that have actually been
     * touched.
     */
    private val resources = mutableListOf<DisposableResource>()

    /**
     * Returns the receiver so a constructor call can be registered and returned in one expression
     * inside a lazy initializer.
     */
    private fun <T : DisposableResource> T.addResource(): T {
        resources.add(this)
        return this
    }

    private val retouchProcessor by lazy { RetouchProcessor().addResource() }
    private val faceModelConfiguration = drawerConfigurations.faceModelConfiguration
    private val reshapeProcessor by lazy { ReshapeProcessor(faceModelConfiguration).addResource() }
    private val mixAndMatchPreprocessor by lazy {
        MixAndMatchPreprocessor(faceModelConfiguration).addResource()
    }
    private val mixAndMatchProcessor by lazy { MixAndMatchProcessor().addResource() }

    private val blitter by lazy { Blitter().addResource() }

    fun initializeFboPool(imageSize: Size) {
        latestImageSize = imageSize
        // The factory reads latestImageSize each time it builds an FBO, so new FBOs take the size
        // from the latest initializeFboPool call.
        fboPool = ObjectPool(
                2,
                { Fbo(Texture(latestImageSize.width, latestImageSize.height, Texture.Type.RGBA8Unorm)) },
                { fboToClear: Fbo -> fboToClear.clear() },
                { fboToRelease: Fbo ->
                    fboToRelease.texture.dispose()
                    // Both the wrapped texture and the FBO itself are disposed when the pool
                    // releases an FBO.
                    fboToRelease.dispose()
                })
    }

    /**
     * A pointer that is neither external nor an ObjectTexturePointer makes the cast throw
     * ClassCastException.
     */
    fun drawToTexture(
            texturePointer: TexturePointer
    ): FboPoolTexturePointer {
        // External textures are drawn with their own texture transform, other textures are blitted directly
        val lastFboTexturePointer = if (texturePointer is ExternalTexturePointer) {
            drawToTexture {
                // Only this branch clears the bound FBO before drawing.
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                blitter.blitExternal(texturePointer)
            }
        } else {
            drawToTexture {
                blitter.blit(texturePointer as ObjectTexturePointer)
            }
        }
        return lastFboTexturePointer
    }

    private fun drawToTexture(
        drawToFbo: ()->Unit
    ): FboPoolTexturePointer {
        // Each call builds a new FboPoolTexturePointer on the shared pool and draws into the FBO
        // it holds.
        val texturePointer = FboPoolTexturePointer(fboPool)
        val fbo = texturePointer.fbo

        // The lambda's GL calls target this FBO only between bind and unbind.
        fbo.bind()
        drawToFbo()
        fbo.unbind()

        return texturePointer
    }

    // Exchanges the FBOs held by the two pointers.
    fun swapFbos(first: FboPoolTexturePointer, second: FboPoolTexturePointer) {
        // The fbo fields are mutable, so a temporary is needed; afterwards each pointer reads the
        // other's former texture.
        val fbo = first.fbo
        first.fbo = second.fbo
        second.fbo = fbo
    }

    override fun dispose() {
        // Iterates a copy, so the loop does not see resources added to the list during disposal.
        resources.toList().forEach { it.dispose() }
        // Skips the pool when initializeFboPool was never called, since reading an unset lateinit
        // throws.
        if (::fboPool.isInitialized) {
            fboPool.clear()
        }
        renderBuffer?.dispose()
    }

}
