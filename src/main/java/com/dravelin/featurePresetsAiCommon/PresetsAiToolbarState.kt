package com.dravelin.featurePresetsAiCommon

import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar

/**
 * Represents the state of the Presets Ai toolbar.
 *
 * @property activeToolToolbar The data used to display the toolbar.
 * @property intensityCount Number of intensity levels supported by the toolbar.
 * @property selectedIntensity The currently selected intensity level.
 * @property isLoading Indicates whether the toolbar should display a loader.
 */
data class PresetsAiToolbarState(
    val activeToolToolbar: ActiveToolToolbar?,
    val intensityCount: Int,
    val selectedIntensity: Int?,
    val isLoading: Boolean,

    ) {
    /**
     * Leaves the toolbar data unset and not loading. A two-argument call picks this overload,
     * since the other one requires isLoading.
     */
    constructor(intensityCount: Int, selectedIntensity: Int? = null) : this(
        activeToolToolbar = null,
        intensityCount = intensityCount,
        selectedIntensity = selectedIntensity,
        isLoading = false,
    )

    /**
     * Same as above but with an explicit loader flag; the toolbar data stays null.
     */
    constructor(
        intensityCount: Int,
        selectedIntensity: Int?,
        isLoading: Boolean,
    ) : this(
        activeToolToolbar = null,
        intensityCount = intensityCount,
        selectedIntensity = selectedIntensity,
        isLoading = isLoading,
    )
}
