package com.dravelin.libRender

import android.util.Size
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libMaths.Quad
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toTextureWrapper
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions
import java.lang.reflect.Proxy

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
