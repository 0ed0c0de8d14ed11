/*
 * Wraps an OpenCV Mat so that use releases it on close.
 */
package com.dravelin.libUtil.extensions

import org.opencv.core.Mat

class AutoCloseableMatWrapper(val mat: Mat) : AutoCloseable {
    override fun close() {
        mat.release()
    }
}
