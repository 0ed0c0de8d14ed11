package com.dravelin.libRender

import android.util.Size
import com.dravelin.libMaths.Quad
import com.dravelin.libState.BlendingInstructions
import com.dravelin.libState.Layer
import com.dravelin.libState.LayerProperties
import com.dravelin.libState.LayerSource
import com.dravelin.libState.LayoutInstructions

/** A photo from the gallery over the texture stored under [textureKey], filling a canvas of [size]. */
fun photoLayer(textureKey: String, size: Size) = Layer(
    "photo", textureKey,
    LayerProperties(0, Quad.fromSize(size), LayoutInstructions(), LayoutInstructions(),
        BlendingInstructions(), size, LayerSource.GALLERY, false),
)
