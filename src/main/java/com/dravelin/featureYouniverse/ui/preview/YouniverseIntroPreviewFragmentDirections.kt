/*
 * Navigation directions for leaving the intro preview toward the main creation flow. The class
 * cannot be instantiated, so callers go through the companion factory. The factory wraps its
 * arguments in a private NavDirections whose actionId is fixed and whose arguments Bundle is built
 * anew on each read.
 */
package com.dravelin.featureYouniverse.ui.preview

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.dravelin.featureYouniverse.R

import java.io.Serializable

class YouniverseIntroPreviewFragmentDirections
private constructor() {
  private data class YouniverseIntroPreviewToCreate(
    val individuals: Array<Parcelable>,
    val mode: Serializable,
    val conceptIds: Array<String>?
  ) : NavDirections {
    override val actionId: Int = R.id.youniverse_main_flow

    /**
     * The receiving destination must read these values under the keys "individuals", "mode" and
     * "conceptIds".
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putParcelableArray("individuals", this.individuals)
        // Both checks compare fixed classes. Serializable does not extend Parcelable, so the first
        // test is false and the second true, and mode is always stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
          result.putSerializable("mode", this.mode)
        } else {
          throw UnsupportedOperationException(Serializable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null conceptIds is still stored under its key, as a null entry.
        result.putStringArray("conceptIds", this.conceptIds)
        return result
      }
  }

  companion object {
    fun youniverseIntroPreviewToCreate(
      individuals: Array<Parcelable>,
      mode: Serializable,
      conceptIds: Array<String>?
    ): NavDirections = YouniverseIntroPreviewToCreate(individuals, mode, conceptIds)
  }
}
