/*
 * Defines the navigation actions that leave the editor screen. Each action is a data class that
 * implements NavDirections by pairing a navigation action resource ID with a Bundle of arguments.
 * A caller creates one of these objects and hands it to the navigation controller, which reads
 * actionId to choose the route and arguments to fill the destination's arguments. The Bundle keys
 * are string literals that must match the argument names the destinations declare, and they mix
 * styles such as interchangeId and request_key.
 */
package com.dravelin.featureEditor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor keeps this class from being created, so it only groups the nested action
 * types and the companion factory.
 */
class EditorFragmentDirections private constructor() {
    data class EditorToColorize(
        val interchangeId: String? = null,
        val requestKey: String? = null
    ) : NavDirections {
        /**
         * Resource ID of the navigation action, which the navigation controller uses to resolve
         * the target destination.
         */
        override val actionId: Int = R.id.editorToColorize

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so later reads reflect the
                // current property values. A null string is still stored under its key.
                val result = Bundle()
                result.putString("interchangeId", this.interchangeId)
                result.putString("request_key", this.requestKey)
                return result
            }
    }

    /**
     * requestKey has no default, so callers must pass it or use the no-argument constructor. When
     * a key is given without an origin, navigationOrigin falls back to main_toolbar.
     */
    data class EditorToFaceSwitch(
        val requestKey: String?,
        val navigationOrigin: String = "main_toolbar"
    ) : NavDirections {
        // Without a request key the action is opened from a deeplink
        constructor() : this(null, "deeplink")

        override val actionId: Int = R.id.editorToFaceSwitch

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("request_key", this.requestKey)
                result.putString("navigation_origin", this.navigationOrigin)
                return result
            }
    }

    /**
     * Every parameter has a default, so a bare EditorToAiFilters() sends type scenes, origin
     * homescreen and both flags false.
     */
    data class EditorToAiFilters(
        val interchangeId: String? = null,
        val requestKey: String? = null,
        val navigationOrigin: String = "homescreen",
        val prompt: String? = null,
        val preset: String? = null,
        val type: String = "scenes",
        val intensity: String? = null,
        val skipSubscriptionScreen: Boolean = false,
        val tAndCAcceptDialog: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.editorToAiFilters

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("interchangeId", this.interchangeId)
                result.putString("request_key", this.requestKey)
                result.putString("navigation_origin", this.navigationOrigin)
                result.putString("prompt", this.prompt)
                result.putString("preset", this.preset)
                result.putString("type", this.type)
                result.putString("intensity", this.intensity)
                // The two flags are stored with putBoolean, so the destination reads them as
                // booleans and not as strings.
                result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
                result.putBoolean("t_and_c_accept_dialog", this.tAndCAcceptDialog)
                return result
            }
    }

    data class EditorToExport(
        val exportBitmapStoreArgs: Parcelable
    ) : NavDirections {
        override val actionId: Int = R.id.editorToExport

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared Parcelable type, so the value is stored with
                // putParcelable under exportBitmapStoreArgs.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * sourceFlowId has a default but the parameters after it do not, so a direct constructor call
     * must pass them or use named arguments. The companion factory supplies defaults for all of
     * them.
     */
    data class EditorToImagePicker(
        val keyRequest: String,
        val source: String,
        val sourceFlowId: String? = null,
        val skipSubscriptionScreen: Boolean,
        val minFaceCount: Int,
        val maxFaceCount: Int
    ) : NavDirections {
        override val actionId: Int = R.id.editorToImagePicker

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This action sends key_request, while the other actions send request_key, so the
                // picker destination must declare key_request.
                result.putString("key_request", this.keyRequest)
                result.putString("source", this.source)
                result.putString("source_flow_id", this.sourceFlowId)
                result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
                // The face-count bounds are passed as they are. With the factory defaults they
                // arrive as 0 and 1000000.
                result.putInt("min_face_count", this.minFaceCount)
                result.putInt("max_face_count", this.maxFaceCount)
                return result
            }
    }

    data class EditorToSuperres(
        val interchangeId: String? = null,
        val requestKey: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.editorToSuperres

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("interchangeId", this.interchangeId)
                result.putString("request_key", this.requestKey)
                return result
            }
    }

    /**
     * The companion offers a factory only for the image picker action. The other actions are built
     * through their constructors.
     */
    companion object {
        /**
         *  * This action supports an optional param of sourceFlowId
         *  * This action supports an optional param of skipSubscriptionScreen (default = false)
         *  * This action supports an optional param of minFaceCount (default = 0)
         *  * This action supports an optional param of maxFaceCount (default = 1000000)
         */
        public fun editorToImagePicker(
            keyRequest: String,
            source: String,
            sourceFlowId: String? = null,
            skipSubscriptionScreen: Boolean = false,
            minFaceCount: Int = 0,
            maxFaceCount: Int = 1000000
        ): NavDirections = EditorToImagePicker(
                keyRequest
                , source
                , sourceFlowId
                , skipSubscriptionScreen
                , minFaceCount
                , maxFaceCount)
    }
}
