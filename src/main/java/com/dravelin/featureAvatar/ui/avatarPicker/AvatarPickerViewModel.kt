package com.dravelin.featureAvatar.ui.avatarPicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.photoleap.analytics.youniverse.VideoTemplateAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class AvatarPickerViewModel @Inject constructor(
    val videoTemplateAnalytics: VideoTemplateAnalytics,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Runs before the property initializers below, so the picker screen's presentation is reported
     * even if reading the pack fails.
     */
    init {
        videoTemplateAnalytics.trackScreenPresented(isBack = false)
    }

    private val avatarPackLazy = lazy {
        savedStateHandle.get<AvatarPack>("avatarPack") ?: error("avatarPack is mandatory")
    }
    /**
     * Reading value here forces the lazy during construction, so a missing argument fails then.
     */
    val avatarPackFlow = MutableStateFlow(avatarPackLazy.value)
}
