/*
 * applyTransition routes each transition to the processor of its family, which draws into the
 * given fbo. It then returns a pointer to that fbo's texture, and dispose() frees any processor
 * that was created.
 */
package com.dravelin.common.video_engine.transitions

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.ObjectTexturePointer
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.render_types.SizeF

/**
 * Draws a transition between two composed frames, with the processor of its transition family.
 */
class TransitionProcessor : DisposableResource {

    /**
     * Created only on the first simple transition.
     */
    private val simpleTransitionProcessor = lazy { SimpleTransitionProcessor() }

    /** Draws [transition] at [normalizedTime] into [fbo] and returns the fbo's texture. */
    fun applyTransition(
        fbo: Fbo,
        fromFrameTexture: Texture,
        toFrameTexture: Texture,
        transition: TransitionType,
        normalizedTime: Float,
        modelSize: SizeF,
        backgroundColor: SolidColor
    ): ObjectTexturePointer {
        // Only SimpleTransitionType is handled; any other TransitionType throws
        // IllegalArgumentException.
        when (transition) {
            is SimpleTransitionType -> simpleTransitionProcessor.value.process(
                fbo, fromFrameTexture, toFrameTexture, transition, normalizedTime, backgroundColor
            )
            else -> throw IllegalArgumentException("Unsupported transition $transition")
        }
        // The pointer wraps the fbo's own texture, so drawing into that fbo again changes what it
        // shows.
        return ObjectTexturePointer(fbo.texture, Matrix4f(), fbo.size, false)
    }

    override fun dispose() {
        // isInitialized avoids creating a processor just to dispose it.
        if (simpleTransitionProcessor.isInitialized()) simpleTransitionProcessor.value.dispose()
    }
}
