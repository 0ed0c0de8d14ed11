/*
 * Holds one instance of each effect processor. Each is created on first access through a lazy
 * property and registered by post(), so a single dispose() releases every processor built so far.
 * A processor that is never accessed is never constructed, and its shaders and buffers are never
 * allocated. fboPool is only stored and exposed here.
 */
package com.dravelin.common.video_engine.effects

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.video_engine.utils.ObjectPool

internal class EffectsProcessor(
    val fboPool: ObjectPool<Fbo>,
) : DisposableResource {
    private val disposables = mutableListOf<DisposableResource>()

    // Registers the resource so that dispose() releases it.
    private fun <T : DisposableResource> T.post(): T {
        disposables.add(this)
        return this
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses create and register only
     * one instance.
     */
    val chromaticAberrationProcessor: ChromaticAberrationProcessor by lazy {
        ChromaticAberrationProcessor().post()
    }

    val blurProcessor: BlurProcessor by lazy {
        BlurProcessor().post()
    }

    val cameraBlurProcessor by lazy { CameraBlurProcessor().post() }
    val cameraMotionProcessor by lazy { CameraMotionProcessor().post() }

    val pixelateProcessor: PixelateProcessor by lazy {
        PixelateProcessor().post()
    }

    val duotoneProcessor: DuotoneProcessor by lazy {
        DuotoneProcessor().post()
    }

    val displacementProcessor: DisplacementProcessor by lazy {
        DisplacementProcessor().post()
    }

    val prismProcessor: PrismProcessor by lazy {
        PrismProcessor().post()
    }

    val kaleidoscopeProcessor: KaleidoscopeProcessor by lazy {
        KaleidoscopeProcessor().post()
    }

    val gridEffectProcessor: GridEffectProcessor by lazy {
        GridEffectProcessor().post()
    }

    val posterizeProcessor: PosterizeProcessor by lazy {
        PosterizeProcessor().post()
    }

    val filmGrainProcessor: FilmGrainProcessor by lazy {
        FilmGrainProcessor().post()
    }

    val scanProcessor: ScanProcessor by lazy {
        ScanProcessor().post()
    }

    val shakeProcessor: ShakeProcessor by lazy {
        ShakeProcessor().post()
    }

    val offsetProcessor: OffsetProcessor by lazy {
        OffsetProcessor().post()
    }

    val fireProcessor: FireProcessor by lazy {
        FireProcessor().post()
    }

    val neonProcessor: NeonProcessor by lazy {
        NeonProcessor().post()
    }

    override fun dispose() {
        // Already-initialised lazy properties keep returning their instances after this call. A
        // property first read after dispose() creates a new processor and registers it in the
        // emptied list.
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
    }
}
