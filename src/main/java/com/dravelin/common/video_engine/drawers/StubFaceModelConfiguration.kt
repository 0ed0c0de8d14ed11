/*
 * Returns fixed one-byte index and texture buffers and a one-element zero landmark array, and
 * allocates a new one-byte native-order vertex buffer on each call; reset does nothing.
 */
package com.dravelin.common.video_engine.drawers

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Use this class when no face model is in use
 */
object StubFaceModelConfiguration : FaceModelConfiguration {
    private val emptyIndexData = ByteBuffer.allocate(1)
    private val emptyVertexData = ByteBuffer.allocate(1)

    override fun getLandmarks(): FloatArray =
        FloatArray(1)

    override fun getIndexBuffer(): ByteBuffer =
        emptyIndexData

    override fun getTextureCoordinates(): ByteBuffer =
        emptyVertexData

    override fun getVertexBuffer(): ByteBuffer =
        ByteBuffer.allocate(1).order(ByteOrder.nativeOrder())

    override fun reset() {}
}
