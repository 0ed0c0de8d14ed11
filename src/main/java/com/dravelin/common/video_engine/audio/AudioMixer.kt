package com.dravelin.common.video_engine.audio

import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Mix the audio buffers of several layers to a single buffer.
 */
@Suppress("MemberVisibilityCanBePrivate")
class AudioMixer {
  val layerBuffers = mutableMapOf<AudioLayer, MutableList<AudioBufferData>>()
  val pendingBuffers = mutableListOf<AudioBufferData>()
  private val limiter: AudioLimiter = AudioLimiter.LogarithmicCompression()

  /**
   * Reads the output sample without moving its position but advances the input; the Int sum lets
   * the limiter see values beyond 16 bits.
   */
  private fun ByteBuffer.readShort(other: ByteBuffer) = this.getShort(this.position()) + other.getShort()

  private fun ByteBuffer.writeShort(value: Short) {
    this.putShort(value)
  }

  /**
   * add a copy of a layer buffer to the matching layer in the map
   */
  fun addLayerBuffer(
    map: MutableMap<AudioLayer, MutableList<AudioBufferData>>,
    layer: AudioLayer,
    data: AudioBufferData
  ) {
    map.putIfAbsent(layer, mutableListOf())
    val layerBuffers = map[layer]!!
    layerBuffers.add(copyBuffer(data))
  }

  /**
   * Remove and return the next pending buffer, or null if there is none.
   */
  fun pollPendingBuffer(): AudioBufferData? =
    if (pendingBuffers.isNotEmpty()) {
      pendingBuffers.removeAt(0)
    } else {
      null
    }

  fun mixBuffers(
    outputBuffer: ByteBuffer,
    inputBuffer: ByteBuffer,
  ) {
    // Stops at the end of the shorter buffer. Only writeShort advances the output, so each output
    // sample is read, then overwritten in place.
    while (outputBuffer.hasRemaining() && inputBuffer.hasRemaining()) {
      val sampleValue = outputBuffer.readShort(inputBuffer)
      val limitedSample = limiter.limit(sampleValue)
      outputBuffer.writeShort(limitedSample)
    }
  }

  /**
   * Allocate an output buffer the size of the smallest non empty layer in the map,
   * in the byte order of that layer's buffers
   */
  internal fun mixLayers(layerBuffers: Map<AudioLayer, List<AudioBufferData>>): ByteBuffer {
    val listsOfBuffers = layerBuffers.filter { it.value.isNotEmpty() }.values
    // Throws when every layer is empty. The smallest layer is chosen by the total bytes across its
    // buffers.
    val smallestBuffers = listsOfBuffers.minByOrNull { buffers ->
      buffers.sumOf { it.sizeInBytes }
    }!!
    return ByteBuffer.allocate(smallestBuffers.sumOf { it.sizeInBytes }).apply {
      order(smallestBuffers.map { it.buffer.order() }.first())
    }
  }

  /**
   * copy the remaining content of the buffer to a new rewound buffer
   */
  fun copyBuffer(buffer: AudioBufferData): AudioBufferData {

    // put drains the caller's buffer, leaving its position at its limit.
    val newBuffer = ByteBuffer.allocate(buffer.buffer.remaining())
      .apply {
        order(buffer.buffer.order())
        put(buffer.buffer)
        (this as Buffer).rewind()
      }

    return buffer.copy(buffer = newBuffer, sizeInBytes = newBuffer.limit())
  }
}
