/*
 * JUnit rule that creates a GpuContext in before(), initializes it, and disposes it in after().
 */
package com.dravelin.common.render.test_utils.rules

import com.dravelin.common.render.gpu.GpuContext
import org.junit.rules.ExternalResource

class GpuContextTestRule : ExternalResource() {

    val initializeContext = true
    private val recordable = false

    /**
     * Assigned in before(); reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var gpuContext: GpuContext

    override fun before() {
        // recordable is false, so the context comes from GpuContext.create().
        gpuContext = if (recordable) {
            GpuContext(GpuContext.Configuration(1, 1, true))
        } else {
            GpuContext.create()
        }
        if (initializeContext) {
            gpuContext.initialize()
        }
    }

    override fun after() {
        gpuContext.dispose()
    }
}
