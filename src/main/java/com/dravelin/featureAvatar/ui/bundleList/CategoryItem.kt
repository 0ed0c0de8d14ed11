/*
 * Parcelable group of ImageItem entries under one category name, storable in a Bundle.
 */
package com.dravelin.featureAvatar.ui.bundleList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(val categoryName: String, val images: List<ImageItem>) : Parcelable
