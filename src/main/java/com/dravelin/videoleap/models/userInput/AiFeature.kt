/*
 * Lists image-to-image and video-to-video style options as two serializable enums that share the
 * sealed AiFeature type.
 */
package com.dravelin.videoleap.models.userInput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface AiFeature {
    @Serializable
    enum class Img2Img : AiFeature {
        SELFIE,
        CONTROL_NET,
        ANIME,
        GAMING,
        COMICS,
        CARTOON,
        HALLOWEEN,
        WONKA,
    }

    @Serializable
    enum class Vid2Vid : AiFeature {
        /**
         * The V_ serial names keep video values apart from image values of the same name when
         * serialized: Vid2Vid.ANIME is written as V_ANIME, Img2Img.ANIME as ANIME.
         */
        @SerialName("V_ANIME")
        ANIME,
        @SerialName("V_SELFIE")
        SELFIE,
        @SerialName("V_SCENE")
        SCENE,
        @SerialName("V_GAMING")
        GAMING,
        @SerialName("V_COMICS")
        COMICS,
        @SerialName("V_CARTOON")
        CARTOON,
        @SerialName("V_HALLOWEEN")
        HALLOWEEN,
        @SerialName("V_WONKA")
        WONKA,
    }
}
