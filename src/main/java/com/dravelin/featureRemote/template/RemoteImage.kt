/*
 * Pairs a full image path with its thumbnail path.
 */
package com.dravelin.featureRemote.template

data class RemoteImage(
    val imagePath: String,
    val thumbnailPath: String
)
