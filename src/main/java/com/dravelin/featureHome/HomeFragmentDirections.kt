/*
 * Builds the navigation actions that lead out of the home screen. Each nested data class pairs a
 * fixed action id with its argument values. Its arguments getter packs those values into a new
 * Bundle under string keys each time the getter is read. Secondary constructors and default
 * parameter values supply preset arguments such as the source string. The companion's
 * shareToEditor wraps a Uri in an editor action. The outer class has a private constructor, so it
 * serves only as a namespace.
 */
package com.dravelin.featureHome

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.navigation.WhatsNewNavigationSource
import java.io.Serializable

class HomeFragmentDirections private constructor() {
    data class HomeToConsent(
        val keyRequest: String,
        val keySource: String,
        val keySourceFlowId: String?,
        val keyIsModal: Boolean
    ) : NavDirections {
        /**
         * Sets the source to "first_launch", leaves the flow id null and makes the screen modal,
         * so callers pass only the request key.
         */
        constructor(keyRequest: String) : this(keyRequest, "first_launch", null, true)

        override val actionId: Int = R.id.home_to_consent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                result.putBoolean("key_is_modal", this.keyIsModal)
                result.putString("key_source", this.keySource)
                // A null flow id is still written, so the receiving Bundle contains
                // key_source_flow_id with a null value rather than lacking the key.
                result.putString("key_source_flow_id", this.keySourceFlowId)
                return result
            }
    }

    data class HomeToTextToImage(
        val navigationOrigin: String,
        val startPoint: String?
    ) : NavDirections {
        /**
         * With no arguments, the origin is "deeplink" and no start point is set.
         */
        constructor() : this("deeplink", null)

        override val actionId: Int = R.id.home_to_text_to_image

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navigation_origin", this.navigationOrigin)
                result.putString("start_point", this.startPoint)
                return result
            }
    }

    data class HomeToEditor(
        val keyUri: Uri?,
        val keySource: String?,
        val keyOpenTool: String?,
        val keyNavigationOrigin: String?
    ) : NavDirections {
        constructor() : this(null, null, null, null)

        override val actionId: Int = R.id.home_to_editor

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The checks test the declared Uri type, not the value, so every call takes the
                // same branch. android.net.Uri implements Parcelable, so key_uri is put as a
                // Parcelable, and this happens even when keyUri is null.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("key_uri", this.keyUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("key_uri", this.keyUri as Serializable?)
                }

                result.putString("key_source", this.keySource)
                result.putString("key_open_tool", this.keyOpenTool)
                result.putString("key_navigation_origin", this.keyNavigationOrigin)
                return result
            }
    }

    data class HomeToImagePicker(
        val keyRequest: String,
        val source: String,
        val sourceFlowId: String?,
        val skipSubscriptionScreen: Boolean,
        val minFaceCount: Int,
        val maxFaceCount: Int
    ) : NavDirections {
        /**
         * Takes the primary arguments minus source, which is fixed to "homescreen". For example,
         * (req, null, false, 1, 2) becomes source "homescreen" with a face range of 1 to 2.
         */
        constructor(
            keyRequest: String,
            sourceFlowId: String?,
            skipSubscriptionScreen: Boolean,
            minFaceCount: Int,
            maxFaceCount: Int
        ) : this(keyRequest, "homescreen", sourceFlowId, skipSubscriptionScreen, minFaceCount, maxFaceCount)

        override val actionId: Int = R.id.home_to_image_picker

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

    /**
     * Both parameters have defaults, so HomeToInput() can be built with no arguments. In that case
     * styleId stays null and is still written under "styleId".
     */
    data class HomeToInput(
        val prompt: String = "",
        val styleId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.home_to_input

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("prompt", this.prompt)
                result.putString("styleId", this.styleId)
                return result
            }
    }

    /**
     * Each argument has a default: origin "homescreen", type "scenes", both flags false and the
     * other strings null. For example, HomeToAiFilter(preset = "p") keeps all of those and only
     * sets preset.
     */
    data class HomeToAiFilter(
        val navigationOrigin: String = "homescreen",
        val prompt: String? = null,
        val preset: String? = null,
        val type: String = "scenes",
        val intensity: String? = null,
        val skipSubscriptionScreen: Boolean = false,
        val tAndCAcceptDialog: Boolean = false
    ) : NavDirections {

        override val actionId: Int = R.id.home_to_ai_filter

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navigation_origin", this.navigationOrigin)
                result.putString("prompt", this.prompt)
                result.putString("preset", this.preset)
                result.putString("type", this.type)
                result.putString("intensity", this.intensity)
                result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
                result.putBoolean("t_and_c_accept_dialog", this.tAndCAcceptDialog)
                return result
            }
    }

    data class HomeToWhatsNew(val keyRequest: String, val keySource: WhatsNewNavigationSource) :
        NavDirections {
        override val actionId: Int = R.id.home_to_whats_new

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                // Unlike HomeToEditor, a source type that is neither Parcelable nor Serializable
                // throws UnsupportedOperationException. The throw happens when arguments is read,
                // not when the action is constructed.
                if (Parcelable::class.java.isAssignableFrom(WhatsNewNavigationSource::class.java)) {
                    result.putParcelable("key_source", this.keySource as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WhatsNewNavigationSource::class.java)) {
                    result.putSerializable("key_source", this.keySource as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        WhatsNewNavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Marks the editor action with source "SHARE" and leaves the tool and navigation origin
         * null. The given Uri is then put under key_uri when arguments is read.
         */
        fun shareToEditor(uri: Uri): NavDirections {
            return HomeToEditor(uri, "SHARE", null, null)
        }
    }
}
