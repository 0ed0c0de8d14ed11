/*
 * Holds the avatar pack as a state flow for the picker screen, and exposes the analytics object
 * the fragment logs with.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravelin.featureYouniverse.ui.bundleList.AvatarPack
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class YouniversePickerViewModel @Inject constructor(
    val analytics: VideoTemplateAnalytics,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    init {
        // Runs once per view model instance, so the flow-start event is not logged again when the
        // fragment is recreated while the view model survives.
        analytics.videoFlowStarted(hasBeenAborted = false)
    }

    private val avatarBundle: AvatarPack by
    lazy {
        savedStateHandle.get<AvatarPack>("avatarPack") ?: error("avatarPack is mandatory")
    }
    /**
     * Using avatarBundle here forces the lazy read at construction, so a missing pack fails as
     * soon as the view model is created.
     */
    val avatarPackFlow = MutableStateFlow(avatarBundle)
}
