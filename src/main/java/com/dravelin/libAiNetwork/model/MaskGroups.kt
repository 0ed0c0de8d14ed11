/*
 * Holds optional URIs, one per mask category plus background removal, each null when absent, and a
 * scale factor that defaults to 1.0.
 */
package com.dravelin.libAiNetwork.model

import android.net.Uri

data class MaskGroups(
    val people: Uri? = null,
    val vehicles: Uri? = null,
    val others: Uri? = null,
    val animals: Uri? = null,
    val objects: Uri? = null,
    val water: Uri? = null,
    val greenery: Uri? = null,
    val sky: Uri? = null,
    val background: Uri? = null,
    val backgroundRemoval: Uri? = null,
    val scaleFactor: Double = 1.0
)
