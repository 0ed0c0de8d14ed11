package com.dravelin.libUiComponents.filters

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The editor's presets panel: its tabs are the filter tabs of the panel data, a tab hands its
 * payload on when tapped, and only a pro tab's badge shows (not the new dot as well).
 */
@RunWith(RobolectricTestRunner::class)
class PresetPanelContentTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun tabsShowTheirTitlesAndHandOnTheirPayload() {
        val selected = mutableListOf<Any>()
        val panel = AiFiltersPanelData(
            mapOf(
                AiFilterTab(title = "Anime", isSelected = true, payload = "anime") to emptyList(),
                AiFilterTab(title = "Retro", isSelected = false, payload = "retro", isNew = true, isPro = true)
                    to emptyList(),
            )
        )
        compose.setContent {
            PresetPanelContent(mutableStateOf(panel), { selected += it }, {}, {})
        }

        compose.onNodeWithText("Anime").assertExists()
        compose.onNodeWithText("Retro").performClick()
        assertEquals(listOf<Any>("retro"), selected)
        compose.onNodeWithTag("newIcon").assertExists()
        compose.onNodeWithTag("unread").assertDoesNotExist()
    }
}
