/*
 * Builds the navigation actions that leave the AI preset screen. There are two export actions
 * carrying a Parcelable under "exportBitmapStoreArgs", and an image-picker action carrying three
 * strings. Each action is a private data class implementing NavDirections. Callers reach them only
 * through the companion factories, which return the NavDirections interface. The arguments getter
 * builds a new Bundle on every read.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.dravelin.featurePresetsAiCommon.R
import java.io.Serializable

/**
 * Never instantiated; it only groups the companion factories.
 */
class AiPresetFragmentDirections private constructor() {
  private data class AiPresetToExport(
    public val exportBitmapStoreArgs: Parcelable,
  ) : NavDirections {
    public override val actionId: Int = R.id.aiPresetToExport

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @CheckResult
      get() {
        val result = Bundle()
        // The declared type is Parcelable, so the argument is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putParcelable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putSerializable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same Bundle layout as AiPresetToExport but bound to the aiPresetToExportV2 action id, so the
   * two differ only in destination.
   */
  private data class AiPresetToExportV2(
    public val exportBitmapStoreArgs: Parcelable,
  ) : NavDirections {
    public override val actionId: Int = R.id.aiPresetToExportV2

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @CheckResult
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putParcelable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putSerializable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as
              Serializable)
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class AiPresetToImagePicker(
    public val keyRequest: String,
    public val source: String,
    public val sourceFlowId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.aiPresetToImagePicker

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // Keys are snake_case while the properties are camelCase; the destination reads them by
        // these keys.
        result.putString("key_request", this.keyRequest)
        result.putString("source", this.source)
        // When sourceFlowId is null, putString still stores the key, with a null value, rather
        // than omitting it.
        result.putString("source_flow_id", this.sourceFlowId)
        return result
      }
  }

  public companion object {
    /**
     * The factories wrap their arguments without checks; the Bundle is built only when arguments
     * is read.
     */
    public fun aiPresetToExportV2(exportBitmapStoreArgs: Parcelable): NavDirections =
        AiPresetToExportV2(exportBitmapStoreArgs)

    public fun aiPresetToExport(exportBitmapStoreArgs: Parcelable): NavDirections =
        AiPresetToExport(exportBitmapStoreArgs)

    public fun aiPresetToImagePicker(
      keyRequest: String,
      source: String,
      sourceFlowId: String?,
    ): NavDirections = AiPresetToImagePicker(keyRequest, source, sourceFlowId)
  }
}
