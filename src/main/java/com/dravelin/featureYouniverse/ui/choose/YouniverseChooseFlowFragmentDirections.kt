/*
 * Describes the navigation actions leaving the choose-flow screen: the intro-preview action
 * carries a mode and a source, while the two upload actions carry only an action id.
 */
package com.dravelin.featureYouniverse.ui.choose

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseChooseFlowFragmentDirections {
	data class YouniverseChooseFlowToIntroPreview(
		val mode: Serializable,
		val source: String
	) : NavDirections {
		/**
		 * This id must match an action in the navigation graph resources for navigate to resolve
		 * it.
		 */
		override val actionId: Int = R.id.youniverse_choose_flow_to_intro_preview

		override val arguments: Bundle
			get() {
				val _result = Bundle()
				// Mode is written under the key "mode" through putSerializable, because
				// Serializable matches the second check; source goes under "source".
				if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
					_result.putParcelable("mode", this.mode as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
					_result.putSerializable("mode", this.mode as Serializable)
				} else {
					throw UnsupportedOperationException(Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				_result.putString("source", this.source)
				return _result
			}
	}

	companion object {
		fun youniverseChooseFlowToUploadPhotos(): NavDirections =
			ActionOnlyNavDirections(R.id.youniverse_choose_flow_to_upload_photos)

		fun youniverseChooseFlowToUploadPetPhotos(): NavDirections =
			ActionOnlyNavDirections(R.id.youniverse_choose_flow_to_upload_pet_photos)
	}
}
