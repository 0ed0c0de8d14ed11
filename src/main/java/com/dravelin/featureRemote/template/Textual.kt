/*
 * Wraps a single thumbnail path.
 */
package com.dravelin.featureRemote.template

data class Textual(
    val thumbnailPath: String
)
