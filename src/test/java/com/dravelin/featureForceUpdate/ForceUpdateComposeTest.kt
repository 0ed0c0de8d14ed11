package com.dravelin.featureForceUpdate

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The forced-update screen tells that this version must be updated and offers only the
 * update button. (Its activity needs the app's Hilt component, so LaunchStartTest opens it from the app's start.)
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateComposeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun updateButtonIsTheWayOn() {
        var updates = 0
        compose.setContent { ForceUpdateCompose(onUpdateClick = { updates++ }) }

        compose.onNodeWithText("Update required").assertExists()
        compose.onNodeWithText("Update").performClick()
        assertEquals(1, updates)
    }
}
