/*
 * Describes which avatar video to render: the user's image paths, a template JSON path and an
 * output file name. It is a Parcelable sealed class with one subclass per video style. Each
 * subclass derives the JSON path and output name from its own fields. The cache lookup and the
 * exporter read only these shared properties.
 */
package com.dravelin.featureYouniverse.ui.export.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AvatarVideoParams(
    val imagePaths: List<String>,
    val jsonPath: String,
    val outputName: String,
) : Parcelable {
    /**
     * Every subclass gets this fixed value; it is a body property, so it is not part of any
     * parcelized constructor.
     */
    val assetType: String = "feedAsset"

    @Parcelize
    data class DnDVideo(
        val type: DnDType,
        val userImageFilePaths: List<String>,
    ) : AvatarVideoParams(
        imagePaths = userImageFilePaths,
        jsonPath = "${type.name}/userInputModel/user_input_correct.json",
        outputName = "dndMovie_",
    ) {
        @Parcelize
        enum class DnDType : Parcelable {
            Druid,
            Paladin,
            Bard,
            Barbarian,
            Sorcerer;
        }
    }

    @Parcelize
    data class HighSchoolVideo(
        val conceptId: String,
        val userImageFilePaths: List<String>,
    ) : AvatarVideoParams(
        imagePaths = userImageFilePaths,
        jsonPath = "HighSchool/userInputModel/template.json",
        outputName = "highSchoolVideo_${conceptId}",
    )

    @Parcelize
    data class SitcomVideo(
        val conceptId: String,
        val userImageFilePaths: List<String>,
    ) : AvatarVideoParams(
        imagePaths = userImageFilePaths,
        jsonPath = "Sitcom/userInputModel/template.json",
        outputName = "sitcomVideo_${conceptId}",
    )

}
