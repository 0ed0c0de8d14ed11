/*
 * Builds navigation actions from the photo-choosing intro to the image picker and to the
 * terms-of-capture step. The private constructor leaves the companion factories as the only entry
 * point, and each returns NavDirections whose action id and argument Bundle the navigation
 * controller reads.
 */
package com.dravelin.featureAvatar.ui.packIntro

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R

class AvatarChoosePhotosIntroFragmentDirections private constructor() {
  private data class AvatarChoosePhotosIntroToImagePicker(
    public val minFaceCount: Int,
    public val maxFaceCount: Int,
    public val source: String?,
    public val multipleChoose: Boolean,
    public val selectionLimit: Int,
    public val finishConductor: String?
  ) : NavDirections {
    override val actionId: Int = R.id.avatar_choose_photos_intro_to_image_picker

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so the data-class fields remain the single source
        // of these values.
        val result = Bundle()
        // The string keys are the only link to the receiving destination's arguments, so renaming
        // one breaks the hand-off.
        result.putInt("min_face_count", this.minFaceCount)
        result.putInt("max_face_count", this.maxFaceCount)
        result.putBoolean("multiple_choose", this.multipleChoose)
        result.putInt("selection_limit", this.selectionLimit)
        result.putString("finish_conductor", this.finishConductor)
        result.putString("source", this.source)
        return result
      }
  }

  companion object {
    /**
     * The defaults give single selection, a zero selection limit and no finishConductor, so
     * callers must supply only the face counts and source.
     */
    fun avatarChoosePhotosIntroToImagePicker(
      minFaceCount: Int,
      maxFaceCount: Int,
      source: String?,
      multipleChoose: Boolean = false,
      selectionLimit: Int = 0,
      finishConductor: String? = null
    ): NavDirections = AvatarChoosePhotosIntroToImagePicker(minFaceCount,
        maxFaceCount, source, multipleChoose, selectionLimit, finishConductor)

    /** After the photos are picked, on to the next step of the onboarding. */
    fun actionAvatarChoosePhotosIntroToTermsOfCapture(): NavDirections =
      ActionOnlyNavDirections(R.id.action_avatar_choose_photos_intro_to_terms_of_capture)
  }
}
