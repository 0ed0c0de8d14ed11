/*
 * Parcelable record of one image: its category name, url and index.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageItem(val categoryName: String, val url: String, val index: Int) : Parcelable
