/*
 * Builds the Navigation component directions for leaving the remote feature screen, with one
 * nested data class per destination. Each class pairs a fixed action id with an arguments Bundle
 * that is built again on every read. A caller creates one and passes it to a NavController
 * navigate call, which reads both properties. The Bundle keys must match the argument names the
 * destination declares, or the destination will not find its values.
 */
package com.dravelin.featureRemote.main

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class RemoteFeatureFragmentDirections {
  public data class RemoteFeatureToIntro(
    public val keyRequest: String,
    public val featureName: String?
  ) : NavDirections {
    /**
     * NavController looks up this id among the actions in the navigation graph, so it must name an
     * action that starts from the current destination.
     */
    public override val actionId: Int = R.id.action_remote_feature_to_intro

    /**
     * Because this is a getter, every access returns a new Bundle, and a null featureName is still
     * stored under "feature_name" rather than being left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putString("feature_name", this.featureName)
        return result
      }
  }

  public data class RemoteFeatureToSelfieInfo(
    public val keyRequest: String,
    public val featureName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_remote_feature_to_selfie_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putString("feature_name", this.featureName)
        return result
      }
  }

  /**
   * With the primary constructor private, keySource can only come from the public constructor
   * below, which always passes "RemoteFeature".
   */
  public data class RemoteFeatureToConsent private constructor(
    public val keyRequest: String,
    public val keySource: String,
    public val keySourceFlowId: String?,
    public val keyIsModal: Boolean
  ) : NavDirections {
    // The source is always "RemoteFeature".
    public constructor(
      keyRequest: String,
      keySourceFlowId: String?,
      keyIsModal: Boolean
    ) : this(keyRequest, "RemoteFeature", keySourceFlowId, keyIsModal)

    public override val actionId: Int = R.id.action_remote_feature_to_consent

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putBoolean("key_is_modal", this.keyIsModal)
        result.putString("key_source", this.keySource)
        // A null keySourceFlowId still creates the "key_source_flow_id" key, holding null.
        result.putString("key_source_flow_id", this.keySourceFlowId)
        return result
      }
  }

  public data class RemoteFeatureToImagePicker private constructor(
    public val keyRequest: String,
    public val source: String,
    public val sourceFlowId: String?,
    public val skipSubscriptionScreen: Boolean,
    public val minFaceCount: Int,
    public val maxFaceCount: Int
  ) : NavDirections {
    // The source is always "RemoteFeature".
    public constructor(
      keyRequest: String,
      sourceFlowId: String?,
      skipSubscriptionScreen: Boolean,
      minFaceCount: Int,
      maxFaceCount: Int
    ) : this(keyRequest, "RemoteFeature", sourceFlowId, skipSubscriptionScreen, minFaceCount,
        maxFaceCount)

    public override val actionId: Int = R.id.remote_feature_to_imagePicker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putString("source", this.source)
        result.putString("source_flow_id", this.sourceFlowId)
        result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
        // The counts are stored exactly as given; for example, 1 and 3 arrive as the ints 1 and 3.
        result.putInt("min_face_count", this.minFaceCount)
        result.putInt("max_face_count", this.maxFaceCount)
        return result
      }
  }

  /**
   * Every parameter defaults to null, so RemoteFeatureToEditor() yields a Bundle whose four keys
   * all hold null.
   */
  public data class RemoteFeatureToEditor(
    public val keyUri: Uri? = null,
    public val keySource: String? = null,
    public val keyOpenTool: String? = null,
    public val keyNavigationOrigin: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.remote_feature_to_editor

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so this branch runs, and a null keyUri is cast to
        // Parcelable? and stored as null.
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

  public companion object
}
