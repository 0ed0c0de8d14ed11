/*
 * A contract exposing intensity state as a flow and taking the chosen level through an Int
 * callback.
 */
package com.dravelin.photoleap.featureToolbar.action

import kotlinx.coroutines.flow.Flow

interface IntensityLevelTrait {
    fun observeIntensityLevel(): Flow<IntensityLevelState>
    val intensitySelectionListener: (Int) -> Unit

    data class IntensityLevelState(
        val intensityCount: Int,
        val selectedIntensity: Int?,
        val isLoading: Boolean
    ) {

        companion object {
            /**
             * Zero levels, no selection and not loading.
             */
            val DEFAULT = IntensityLevelState(
                intensityCount = 0,
                selectedIntensity = null,
                isLoading = false
            )
        }
    }
}
