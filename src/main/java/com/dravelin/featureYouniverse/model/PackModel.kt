/*
 * Holds a category name, image strings and an AvatarPack.PackType; @Parcelize generates its
 * Parcelable code.
 */
package com.dravelin.featureYouniverse.model

import android.os.Parcelable
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackModel(
    val categoryName: String,
    val images: List<String>,
    val packType: AvatarPack.PackType
) : Parcelable
