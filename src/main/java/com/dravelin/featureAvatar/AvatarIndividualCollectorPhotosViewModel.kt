/*
 * Keeps every choice made during avatar onboarding in one state object. Screens read it and
 * replace it whole through updateState. IntroContext supplies the title and the good and bad
 * example tips that the photo intro screen shows.
 */
package com.dravelin.featureAvatar

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravelin.featureAvatar.data.AvatarMode
import com.dravelin.featureAvatar.model.Individual
import com.dravelin.featureAvatar.packsSelection.AvatarPackGroup
import com.dravelin.libAiNetwork.model.BundlesConceptType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Collects what the avatar onboarding screens choose (mode, pack, photos, gender), scoped to the
 * onboarding navigation graph so each screen reads what the one before it stored.
 */
@HiltViewModel
class AvatarIndividualCollectorPhotosViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Whose photos the user is asked for. */
    enum class IntroContext(
        @StringRes val titleRes: Int,
        @StringRes val firstTipRes: Int,
        val firstTipImages: List<Int>,
        @StringRes val secondTipRes: Int,
        val secondTipImages: List<Int>,
    ) {
        /**
         * The only context. The first tip pairs with the good example images, the second with the
         * bad ones.
         */
        Me(
            R.string.individual_intro_title,
            R.string.individual_intro_good_example_description,
            listOf(R.drawable.individual_intro_good_1, R.drawable.individual_intro_good_2, R.drawable.individual_intro_good_3),
            R.string.individual_intro_bad_example_description,
            listOf(R.drawable.individual_intro_bad_1, R.drawable.individual_intro_bad_2, R.drawable.individual_intro_bad_3),
        )
    }

    /**
     * The defaults describe a fresh individual flow. A null field means the screen that fills it
     * has not stored a choice yet.
     */
    data class IndividualState(
        val avatarMode: AvatarMode = AvatarMode.Individual,
        val introContext: IntroContext = IntroContext.Me,
        val packGroup: AvatarPackGroup? = null,
        val photos: List<Uri>? = null,
        val gender: BundlesConceptType? = null,
        val individual: Individual? = null,
    )

    /**
     * A plain var, not a flow: nobody is notified on change, and readers see whatever was stored
     * last. It is not written to savedStateHandle.
     */
    var state = IndividualState()

    fun updateState(newState: IndividualState) {
        /**
         * Replaces the whole object, so callers copy the current state to change one field, e.g.
         * state.copy(gender = g).
         */
        state = newState
    }
}
