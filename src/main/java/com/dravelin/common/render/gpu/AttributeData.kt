/*
 * Pairs raw vertex attribute bytes with the GpuStruct describing their layout, and can pack a
 * float array into such bytes.
 */
package com.dravelin.common.render.gpu

import java.nio.ByteBuffer
import java.nio.ByteOrder

data class AttributeData(val data: ByteBuffer, val gpuStruct: GpuStruct) {
    companion object {
        @JvmStatic
        fun fromFloats(data: FloatArray, gpuStruct: GpuStruct): AttributeData {
            // Four bytes per float, in native order so the floats read back as written on this
            // device.
            val buffer = ByteBuffer.allocate(data.size * 4).order(ByteOrder.nativeOrder())
            buffer.asFloatBuffer().put(data)
            // Leaves the buffer at position zero for whoever reads it.
            buffer.rewind()
            return AttributeData(buffer, gpuStruct)
        }
    }
}
