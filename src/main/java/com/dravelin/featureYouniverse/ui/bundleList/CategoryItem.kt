/*
 * Pairs a category name with its ImageItem list as a Parcelable value whose parcel code Parcelize
 * generates.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryItem(val categoryName: String, val images: List<ImageItem>) : Parcelable
