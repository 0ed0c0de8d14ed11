/*
 * Builds navigation actions leaving the text-to-image screen; each data class pairs a fixed action
 * id with a Bundle of its fields under fixed string keys.
 */
package com.dravelin.text2image

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor allows no instances; callers build the nested direction types directly.
 */
class TextToImageFragmentDirections private constructor() {
    /**
     * The face-count bounds and skip flag are always written, and sourceFlowId may be stored as
     * null.
     */
    data class TtiToImagePicker(
        val keyRequest: String,

        val source: String = "tti_2",

        val sourceFlowId: String?,

        val skipSubscriptionScreen: Boolean,

        val minFaceCount: Int,

        val maxFaceCount: Int
    ) : NavDirections {
        override val actionId: Int = R.id.tti_to_image_picker

        /**
         * The getter builds a fresh Bundle on every access, so each read reflects the current
         * field values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                result.putString("source", this.source)
                result.putString("source_flow_id", this.sourceFlowId)
                result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
                result.putInt("min_face_count", this.minFaceCount)
                result.putInt("max_face_count", this.maxFaceCount)
                return result
            }
    }

    companion object {}

    /**
     * keySourceFlowId is non-null here, unlike the picker's sourceFlowId; keyIsModal defaults to
     * false and keySource to "tti_2".
     */
    data class TtiToConsent(
        val keyRequest: String,

        val keySource: String = "tti_2",

        val keySourceFlowId: String,

        val keyIsModal: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.tti_to_consent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                // These keys carry a key_ prefix, so the source goes under key_source rather than
                // the picker's source key.
                result.putBoolean("key_is_modal", this.keyIsModal)
                result.putString("key_source", this.keySource)
                result.putString("key_source_flow_id", this.keySourceFlowId)
                return result
            }
    }
}
