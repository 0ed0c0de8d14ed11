/*
 * Parcelable record of one image: its category name, URL and integer index.
 */
package com.dravelin.featureAvatar.ui.bundleList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageItem(val categoryName: String, val url: String, val index: Int) : Parcelable
