/*
 * Pairs the list of compression items with the currently active one.
 */
package com.dravelin.export.model

data class ImageCompressionState(val itemList: List<ImageCompressionItem>, val active: ImageCompressionItem)
