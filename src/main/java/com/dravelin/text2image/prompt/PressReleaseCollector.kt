/*
 * Listens to a stream of interactions and clears the tab selection whenever a press is released.
 */
package com.dravelin.text2image.prompt

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import com.dravelin.text2image.data.Tab
import kotlinx.coroutines.flow.FlowCollector

class PressReleaseCollector(private val onTabSelected: (Tab) -> Unit) :
    FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Presses, cancels and every other interaction are ignored.
        if (value is PressInteraction.Release) {
            onTabSelected(Tab.NONE)
        }
    }
}
