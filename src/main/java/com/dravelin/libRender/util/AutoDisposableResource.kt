package com.dravelin.libRender.util

import com.dravelin.common.render.DisposableResource

/**
 * Helper class to auto release resources.
 */
abstract class AutoDisposableResource : DisposableResource {

    private val resources = mutableListOf<DisposableResource>()
    override fun dispose() {
        // Iterates over a copy, so a dispose that calls track on this object cannot break the
        // loop.
        resources.toList().forEach { it.dispose() }
        resources.clear()
    }

    /**
     * Tracks a resource for auto disposal when [dispose] is called.
     */
    @JvmName("trackResource")
    fun <T : DisposableResource> track(resource: T): T = resource.track()

    fun <T: DisposableResource> T.track(): T {
        resources.add(this)
        return this
    }
}
