/*
 * Describes one avatar pack group as Parcelable data: its flags, concept packs and image paths
 * resolved against baseUrl.
 */
package com.dravelin.featureAvatar.packsSelection

import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

/**
 * Immutable
 */
@Parcelize
data class AvatarPackGroup(
    val id: String,
    val localizedName: String,
    val localizedIntro: String,
    val isPro: Boolean,
    val isNew: Boolean,
    val isTrending: Boolean,
    val includesVideoResult: Boolean,
    val conceptPacks:  List<AvatarPack>,
    val baseUrl: String,
    val thumbnailImagePath: String?,
    val introImagePath: String?,
    val analyticsName: String,
) : Parcelable {

    @Parcelize
    data class AvatarPack(
        val id: String,
        val type: ConceptType
    ): Parcelable

    /**
     * Plain concatenation, so "img/" plus "a.png" gives "img/a.png" and a null path gives null; it
     * is not parceled, being outside the constructor.
     */
    val introImageUrl: String?
        get() = introImagePath?.let { baseUrl + it }
}
