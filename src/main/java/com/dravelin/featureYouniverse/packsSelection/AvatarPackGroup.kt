/*
 * Parcelable description of one avatar pack: its display texts, its pro, new, trending and
 * video-output flags, its base URL, and its concept packs, each an id paired with a ConceptType.
 */
package com.dravelin.featureYouniverse.packsSelection

import android.os.Parcelable
import com.dravelin.libAiNetwork.model.ConceptType
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarPackGroup(
    val id: String,
    val localizedName: String,
    val localizedIntro: String,
    val isPro: Boolean,
    val isNew: Boolean,
    val isTrending: Boolean,
    val includesVideoResult: Boolean,
    val conceptPacks: List<AvatarPack>,
    val baseUrl: String,
) : Parcelable {

    @Parcelize
    data class AvatarPack(val id: String, val type: ConceptType) : Parcelable
}
