/*
 * Describes each avatar video template as parcelable parameters: the user's image paths, the
 * template JSON path in assets, and the file-name prefix. That prefix names the exported movie and
 * is also used for the cached-file lookup.
 */
package com.dravelin.featureAvatar.ui.export.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AvatarVideoParams(
    open val userImageFilePaths: List<String>,
    val jsonPath: String,
    val fileNamePrefix: String
) : Parcelable {

    val assetType: String = "feedAsset"

    /**
     * The JSON path comes from the enum name, so Bard gives
     * "Bard/userInputModel/user_input_correct.json", while the prefix "dndMovie_" is the same for
     * every type.
     */
    @Parcelize
    data class DnDVideo(
        val type: DnDType,
        override val userImageFilePaths: List<String>
    ) : AvatarVideoParams(
        userImageFilePaths,
        "${type.name}/userInputModel/user_input_correct.json",
        "dndMovie_"
    ) {
        @Parcelize
        enum class DnDType : Parcelable {
            Druid,
            Paladin,
            Bard,
            Barbarian,
            Sorcerer
        }

    }

    /**
     * The conceptId is appended to the prefix, so conceptId "42" yields "highSchoolVideo_42".
     */
    @Parcelize
    data class HighSchoolVideo(
        val conceptId: String,
        override val userImageFilePaths: List<String>
    ) : AvatarVideoParams(
        userImageFilePaths,
        "HighSchool/userInputModel/template.json",
        "highSchoolVideo_$conceptId"
    )

    @Parcelize
    data class SitcomVideo(
        val conceptId: String,
        override val userImageFilePaths: List<String>
    ) : AvatarVideoParams(
        userImageFilePaths,
        "Sitcom/userInputModel/template.json",
        "sitcomVideo_$conceptId"
    )
}
