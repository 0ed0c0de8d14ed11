/*
 * Lets a Mat be used in use blocks, releasing it when closed.
 */
package com.dravelin.common.render.utils

import org.opencv.core.Mat

class AutoCloseableMatWrapper(val mat: Mat) : AutoCloseable {
    override fun close() {
        mat.release()
    }
}
