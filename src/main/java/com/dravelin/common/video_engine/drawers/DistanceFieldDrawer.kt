/*
 * Holds the three image processors a distance-field pass needs and a counter that alternates
 * between two framebuffers. Each processor is created lazily and registered for disposal.
 * DrawToTextureFunction reads the processors and calls nextFramebuffer before each pass, so the
 * ping-pong position carries over between calls.
 */
package com.dravelin.common.video_engine.drawers

import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.Fbo
import com.dravelin.common.video_engine.effects.BinaryImageProcessor
import com.dravelin.common.video_engine.effects.BlurProcessor
import com.dravelin.common.video_engine.effects.DilateProcessor

/** Creates a distance field representation of the provided image */
class DistanceFieldDrawer : DisposableResource {

    internal val binaryImageProcessor by lazy { track(BinaryImageProcessor()) }
    internal val dilateProcessor by lazy { track(DilateProcessor()) }
    internal val blurProcessor by lazy { track(BlurProcessor()) }

    private val disposables = mutableListOf<DisposableResource>()

    private var pingPongIndex = 0

    private fun <T : DisposableResource> track(resource: T): T {
        disposables.add(resource)
        return resource
    }

    // Alternates between the two framebuffers on each call
    internal fun nextFramebuffer(fbos: List<Fbo>): Fbo {
        // The index only takes the values 0 and 1, so only the first two entries are used. A list
        // shorter than two throws.
        return fbos[pingPongIndex].also {
            pingPongIndex = (pingPongIndex + 1) % 2
        }
    }

    companion object {}

    override fun dispose() {
        disposables.toList().forEach { it.dispose() }
        disposables.clear()
    }
}
