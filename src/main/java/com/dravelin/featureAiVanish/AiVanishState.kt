package com.dravelin.featureAiVanish

import com.dravelin.libState.LayoutInstructions
import javax.inject.Inject
import javax.inject.Singleton

/** The AI vanish tool's state, shared by its view model and mask use case. */
@Singleton
class AiVanishState @Inject constructor() {
    /** The layer's own placement, kept while the tool shows the layer fitted to the canvas. */
    @JvmField
    var layoutInstructions: LayoutInstructions = LayoutInstructions()

    /** Texture keys of the results made in this session, released when the tool closes. */
    @JvmField
    val items: ArrayList<String> = ArrayList()
}
