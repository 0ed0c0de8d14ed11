package com.dravelin.featurePresetsAiCommon

/**
 * Holds the state of the AI expand control.
 *
 * @property isVisible Whether the control is displayed.
 * @property isLoading Whether the data is being loaded.
 */
data class AiExpandState(
        val isVisible: Boolean,
        val isLoading: Boolean
) {
    /**
     * Default state: hidden and not loading.
     */
    constructor() : this(
            isVisible = false,
            isLoading = false)

    /**
     * A loading flag alone always yields a visible control; only the no-argument form hides it.
     */
    constructor(isLoading: Boolean) : this(
            isVisible = true,
            isLoading = isLoading)
}
