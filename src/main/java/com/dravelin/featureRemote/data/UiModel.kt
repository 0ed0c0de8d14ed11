/*
 * Defines the remote feature's screen states as a closed set. The set holds an empty state, an
 * intro state whose four texts are fixed string resources, and an editing state that carries the
 * original and result bitmaps, consents, editor components, a loading flag and action bar items.
 */
package com.dravelin.featureRemote.data

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dravelin.featureConsent.Consent
import com.dravelin.featureRemote.R

sealed class UiModel {
    object None : UiModel()

    data class Intro private constructor(
        @StringRes val name: Int,
        @StringRes val description: Int,
        @StringRes val disclaimer: Int,
        @StringRes val ctaText: Int,
        @DrawableRes val imageUrl: Int?,
        @RawRes val video: Int?,
    ) : UiModel() {
        /**
         * The primary constructor is private, so every Intro uses these four string resources and
         * callers choose only the optional image and video.
         */
        constructor(@DrawableRes imageUrl: Int?, @RawRes video: Int?) : this(
            R.string.intro_remote_element_promo_remote_feature_title,
            R.string.intro_remote_element_promo_remote_feature_description,
            R.string.intro_remote_element_promo_remote_feature_disclaimer,
            R.string.intro_remote_element_promo_remote_feature_cta_text,
            imageUrl,
            video,
        )
    }

    data class RemoteFeatureUIModel(
        val id: String,
        val name: String,
        val originalBitmap: Bitmap,
        val resultBitmap: Bitmap,
        val consent: List<Consent>,
        val components: List<EditorComponent>,
        val loading: Boolean,
        val actionbarItems: List<ActionBarItemType>,
    ) : UiModel()
}
