package com.dravelin.common.video_engine.drawers

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Use this class when no face model is in use
 */
object StubFaceModelConfiguration : FaceModelConfiguration {
    /**
     * These one-byte buffers hold no complete float, so they describe no vertex or index.
     */
    private val emptyIndexData = ByteBuffer.allocate(1)
    private val emptyVertexData = ByteBuffer.allocate(1)

    override val landmarks: FloatArray
        get() = FloatArray(1)

    override val indexBuffer: ByteBuffer
        get() = emptyIndexData

    override val textureCoordinates: ByteBuffer
        get() = emptyVertexData

    /**
     * A new native-order buffer is returned on every read, while the index and texture buffers are
     * shared.
     */
    override val vertexBuffer: ByteBuffer
        get() = ByteBuffer.allocate(1).order(ByteOrder.nativeOrder())

    /**
     * There is no state to reset.
     */
    override fun reset() {}
}
