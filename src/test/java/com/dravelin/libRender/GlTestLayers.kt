/*
 * Gives the GL tests a photo layer, a texture manager held in memory and the editor's canvas
 * renderer. `photoLayer` makes a gallery layer whose quad covers a canvas of the given size.
 * `memoryTextureManager` is a dynamic proxy that stores each texture passed to `computeTextureKey`
 * under "texture" plus the map's size at that moment, so the first gets "texture0" and the next
 * "texture1". `loadTexture` and `hasTexture` read that map, with `getValue` throwing on an unknown
 * key. Release and evict calls do nothing, and any other method throws. `canvasRenderer` wires a
 * `Renderer` around the given manager and the engine that `GlTestImages` holds.
 */
package com.dravelin.libRender

import android.os.Looper
import android.util.Size
import com.dravelin.common.render.gpu.Texture
import com.dravelin.featureRenderer.ProcessorRenderer
import com.dravelin.featureRenderer.Renderer
import com.dravelin.featureRenderer.RendererState
import com.dravelin.libFeatureFlag.DefaultFeatureFlags
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.fbo.DefaultFboFactory
import com.dravelin.libRender.gpu.DefaultGpuCommand
import com.dravelin.libRender.pixelgrid.DefaultPixelGridFactory
import com.dravelin.libRender.texture.DefaultTextureFactory
import com.dravelin.libRender.texture.TextureCache
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalytics
import com.dravelin.photoleap.analytics.firebase.FirebaseRemoteConfigAnalyticsV2
import com.dravelin.testing.NoAnalytics
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/** A photo from the gallery over the texture stored under [textureKey], filling a canvas of [size]. */
fun photoLayer(textureKey: String, size: Size) = Layer(
    "photo", textureKey,
    LayerProperties(0, Quad.fromSize(size), LayoutInstructions(), LayoutInstructions(),
        BlendingInstructions(), size, LayerSource.GALLERY, false),
)

/** A texture manager that keeps the textures a tool makes in [textureMap], under the keys it asks for. */
fun memoryTextureManager(textureMap: MutableMap<String, TextureWrapper>): TextureManager = Proxy.newProxyInstance(
    TextureManager::class.java.classLoader, arrayOf(TextureManager::class.java)
) { _, method, args ->
    when (method.name) {
        "computeTextureKey" -> "texture${textureMap.size}".also { textureMap[it] = (args[0] as Texture).toTextureWrapper() }
        "loadTexture" -> textureMap.getValue(args[0] as String)
        "hasTexture" -> textureMap.containsKey(args[0] as String)
        "releaseTexture", "evictTexture" -> Unit
        else -> error("not used here: ${method.name}")
    }
} as TextureManager

/** The editor's canvas renderer over [textures], drawing layers through the tool [processors] given. */
fun canvasRenderer(textures: TextureManager, processors: ProcessorRenderer, textureFactory: DefaultTextureFactory): Renderer {
    // The same engine object that `GlTestImages.render` and `execute` calls use; it goes to both
    // the `Renderer` and its `TextureCache`.
    val engine = GlTestImages.renderEngine
    // Feature flags are built as `GlTestImages.textureManager` builds them, with `NoAnalytics`
    // behind both remote-config wrappers.
    val flags = DefaultFeatureFlags(FirebaseRemoteConfigAnalyticsV2(NoAnalytics, UUIDProviderImpl()), FirebaseRemoteConfigAnalytics(NoAnalytics))
    // Runs whatever is queued on Robolectric's paused main looper at this point, before the
    // `Renderer` is constructed.
    shadowOf(Looper.getMainLooper()).idle()
    // Each drawing part comes from a lambda that builds a new instance with its own
    // `GlTestImages.drawer()`, while the texture-manager lambda returns the one given manager
    // every time.
    return Renderer(RendererState(), { textures }, { CanvasBackground(GlTestImages.drawer()) },
        { Blitter(GlTestImages.drawer()) }, { Blender(GlTestImages.drawer()) }, { Blender2(GlTestImages.drawer()) },
        { OverlayProcessor(GlTestImages.drawer(), DefaultGpuCommand()) }, processors, DefaultGpuCommand(), engine,
        DefaultFboFactory(textureFactory), DefaultPixelGridFactory(), TextureCache(engine), flags)
}
