/*
 * Holds the app-wide brush settings and the key of the brush texture, and prepares or clears that
 * texture. activateBrush makes sure a cleared texture of the requested size is registered under
 * textureKey, creating it on the render engine's dispatcher, then switches the active feature to
 * the brush. reset puts the brush settings back to their defaults, empties the shared paths under
 * their lock, and clears the texture's pixels asynchronously on the render engine. setBrushMode
 * keeps brushMode, brushModeFlow and brushColor in step.
 */
package com.dravelin.featureBrushes

import com.dravelin.common.render.gpu.Matrix4f
import android.util.Size
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.gpu.Vector4
import com.dravelin.libBrushes.BrushModel
import com.dravelin.libRender.TextureManager
import com.dravelin.libRender.color.Color
import java.lang.ref.WeakReference
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.fbo.FboFactory
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.toFloatSize
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class BrushState @Inject constructor(
    private val activeFeature: ActiveFeature,
    val renderEngine: PLRenderEngine,
    private val textureFactory: TextureFactory,
    private val fboFactory: FboFactory,
    val textureManager: TextureManager,
    val paths: SynchronizedPathHandler,
    private val dispatchers: InjectedDispatchers
) {
    companion object {
        /**
         * Defaults restored by reset: size 24, Paint mode and red.
         */
        private val defaultBrushSize = 24.toFloatSize()
        private val defaultMode = BrushMode.Paint
        private val defaultColor = Color.RED

        /**
         * Makes an RGBA8Unorm texture and zeroes it through a temporary FBO that use closes
         * afterwards; activateBrush only calls it inside renderEngine.dispatcher.
         */
        private fun createClearedTexture(state: BrushState, size: Size): Texture =
            state
                .textureFactory
                .createTexture(size.width, size.height, Texture.Type.RGBA8Unorm, true)
                .also { state.fboFactory.createFboForTexture(it).use { fbo -> fbo.clear(Vector4.ZERO) } }
    }

    /**
     * Only Erase maps to the ERASER model mode; the others all paint and differ in the color that
     * setBrushMode copies into brushColor.
     */
    enum class BrushMode(val brushModelMode: BrushModel.Mode, val color: Color) {
        Paint(BrushModel.Mode.PAINT, Color.fromHex("EE5555")),
        Expand(BrushModel.Mode.PAINT, Color.RED),
        Remove(BrushModel.Mode.PAINT, Color.GREEN),
        Erase(BrushModel.Mode.ERASER, Color.fromHex("EE5555"))
    }

    val strokes = ArrayList<Any>()

    /**
     * The tools listening to brush strokes (down, move, up), held weakly: a tool keeps its own
     * callbacks alive while it is open and clears the list when it closes.
     */
    val callbacksList = ArrayList<WeakReference<BrushCallbacks>>()
    var brushName = ""
    var isActive = false

    var textureKey = ""

    var brushMode = defaultMode
        /**
         * Only setBrushMode changes the mode, so the flow and the color follow every change.
         */
        private set
    var brushColor = defaultColor

    var brushSize = defaultBrushSize
    var opacity = 1.0f
    var aspectRatio = 9f / 16f

    var isStrokeInProgress = false

    var isPreviewVisible = false

    val brushEnabledFlow = MutableStateFlow(false)

    val busyFlow = MutableStateFlow(false)
    val brushModeFlow = MutableStateFlow(defaultMode)

    /*
    Makes sure a cleared brush texture of the given size is registered, then switches the
    active feature to the brush.
     */
    suspend fun activateBrush(size: Size) {
        // An empty key means no texture has been made yet; a key the manager no longer knows is
        // treated the same way.
        if (textureKey.isEmpty() || !textureManager.hasTexture(textureKey)) {
            val texture = withContext(renderEngine.dispatcher) {
                createClearedTexture(this@BrushState, size)
            }
            // The key is computed with an identity transform.
            textureKey = textureManager.computeTextureKey(texture, Matrix4f())
            textureManager.releaseTexture(textureKey)
            activeFeature.setFeature(Feature.BRUSH)
            return
        }

        // The texture is loaded only to compare its size with the requested one.
        val textureRef = textureManager.loadTexture(textureKey)

        // the existing texture has another size: replace it with a new cleared one
        if (textureRef.size != size) {
            // Eviction and the replacement texture both run on the render engine's dispatcher, and
            // textureKey then points at the new texture.
            withContext(renderEngine.dispatcher) {
                textureManager.evictTexture(textureKey)
                val texture = createClearedTexture(this@BrushState, size)
                textureKey = textureManager.computeTextureKey(texture, Matrix4f())
            }
        }
        textureManager.releaseTexture(textureKey)

        activeFeature.setFeature(Feature.BRUSH)
    }

    fun reset() {
        brushEnabledFlow.value = false
        activeFeature.selectDefaultFeature()
        // Locks the same paths object that other users of the paths must synchronize on.
        synchronized(paths) {
            paths.paths.clear()
        }
        brushName = ""
        isActive = false
        setBrushMode(defaultMode)
        brushColor = defaultColor
        brushSize = defaultBrushSize
        opacity = 1f
        aspectRatio = 9f / 16f
        isStrokeInProgress = false
        isPreviewVisible = false
        // Launched without waiting, so the texture may still hold its old pixels when reset
        // returns.
        CoroutineScope(dispatchers.defaultDispatcher).launch {
            // Nothing to clear when no texture is registered, for example before the first
            // activation.
            if(!textureManager.hasTexture(textureKey)){
                return@launch
            }
            // Captured so the release below uses this key even if textureKey changes before the
            // posted block runs.
            val key = textureKey
            val textureRef = textureManager.loadTexture(key)
            val texture = textureRef.texture
            renderEngine.post {
                try {
                    fboFactory.createFboForTexture(texture).use {
                        it.clear(Vector4.ZERO)
                    }
                } finally {
                    // In finally, so the loaded reference is released even when clearing throws.
                    textureManager.releaseTexture(key)
                }
            }
        }
    }

    /**
     * For example, setBrushMode(Remove) sets brushColor to green and replaces any color set
     * earlier.
     */
    fun setBrushMode(newBrushMode: BrushMode) {
        brushMode = newBrushMode
        brushModeFlow.value = newBrushMode
        brushColor = newBrushMode.color
    }

}
