package com.dravelin.libState

import com.dravelin.libProcessor.process.ProcessorModel

/**
 * A class describing a single layer in a composition.
 *
 * @param uuid the unique ID of the layer.
 * @param textureUuid the unique ID of the texture this layer uses.
 * @param properties the layer's properties.
 * @param processors describes the processing pipeline for this layer.
 * @param subLayers the layers nested in this layer.
 */
data class Layer(
  val uuid:       String,
  val textureUuid: String,
  val properties: LayerProperties,
  val processors: List<ProcessorModel> = emptyList(),
  val subLayers:  List<Layer>          = emptyList(),
) {
  /**
   * Recurses into processors and sub-layers but leaves out properties, so layers differing only in
   * properties describe identically.
   */
  fun describe(): String =
    "Layer(" +
        "uuid='$uuid', " +
        "textureUuid='$textureUuid', " +
        "processors=[${processors.joinToString { it.describe() }}], " +
        "subLayers=[${subLayers.joinToString { it.describe() }}]" +
        ")"
}
