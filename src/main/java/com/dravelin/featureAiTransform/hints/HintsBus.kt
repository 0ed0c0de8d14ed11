/*
 * Holds the current hint in a singleton state flow. showHint resolves a string resource through
 * the application context and publishes it as visible, and clearHint resets it to EMPTY.
 */
package com.dravelin.featureAiTransform.hints

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class HintsBus @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * The flow is public and mutable, so any holder of the bus can also write to it directly.
     */
    val uiModelFlow = MutableStateFlow(HintsUiModel.EMPTY)

    fun clearHint() {
        uiModelFlow.value = HintsUiModel.EMPTY
    }

    fun showHint(hintRes: Int) {
        val hint = context.getString(hintRes)
        uiModelFlow.value = HintsUiModel(
            showHint = true,
            message = hint
        )
    }
}
