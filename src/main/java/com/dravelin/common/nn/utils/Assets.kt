package com.dravelin.common.nn.utils

import android.content.res.AssetManager
import java.nio.ByteBuffer
import java.nio.ByteOrder

object Assets {
    /** The whole asset in a direct buffer, as a network model is read from. */
    fun loadByteBuffer(assets: AssetManager, name: String): ByteBuffer {
        val bytes = assets.open(name).use { it.readBytes() }
        return ByteBuffer.allocateDirect(bytes.size).order(ByteOrder.nativeOrder()).put(bytes).apply { rewind() }
    }
}
