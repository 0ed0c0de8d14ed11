/*
 * Builds the two navigation actions that leave the super res screen: one to the image picker and
 * one to the editor. Companion factories fill in the defaults and return data classes. Each
 * class's arguments property packs its fields into a fresh Bundle under fixed keys on every read.
 */
package com.dravelin.featureSuperRes

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means the class is only reached through its nested types and companion
 * factories.
 */
class SuperResFragmentDirections private constructor() {
  data class SuperResToImagePicker(
    val keyRequest: String,
    val source: String = "enhance",
    val sourceFlowId: String?,
    val skipSubscriptionScreen: Boolean,
    val minFaceCount: Int,
    val maxFaceCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.super_res_to_image_picker


    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("key_request", this.keyRequest)
      result.putString("source", this.source)
      // A null sourceFlowId is stored under its key as a null value rather than left out.
      result.putString("source_flow_id", this.sourceFlowId)
      result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
      result.putInt("min_face_count", this.minFaceCount)
      result.putInt("max_face_count", this.maxFaceCount)
      return result
    }
  }

  data class SuperResToEditor(
    val keyUri: Uri? = null,
    val keySource: String? = null,
    val keyOpenTool: String? = null,
    val keyNavigationOrigin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.super_res_to_editor


    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Android's Uri implements Parcelable, so the first branch runs, and a null keyUri is put as
      // a null parcelable.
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

  companion object {
    /**
     * With these defaults, callers need to pass only keyRequest, and the face counts default to
     * the range 0 to 1000000.
     */
    public fun superResToImagePicker(
      keyRequest: String,
      source: String = "enhance",
      sourceFlowId: String? = null,
      skipSubscriptionScreen: Boolean = false,
      minFaceCount: Int = 0,
      maxFaceCount: Int = 1000000
    ): NavDirections = SuperResToImagePicker(keyRequest, source, sourceFlowId, skipSubscriptionScreen, minFaceCount, maxFaceCount)

    public fun superResToEditor(
      keyUri: Uri? = null,
      keySource: String? = null,
      keyOpenTool: String? = null,
      keyNavigationOrigin: String? = null
    ): NavDirections = SuperResToEditor(keyUri, keySource, keyOpenTool, keyNavigationOrigin)
  }
}
