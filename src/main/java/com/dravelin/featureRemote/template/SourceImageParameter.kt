/*
 * Describes the source image request field: key defaults to a face image, which is required by
 * default.
 */
package com.dravelin.featureRemote.template

data class SourceImageParameter(
    val requestKey: String = "source_face_image",
    val requiresFace: Boolean = true
)
