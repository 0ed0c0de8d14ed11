package com.dravelin.photoleap.analytics.editor

import org.junit.Assert.assertEquals
import org.junit.Test

/** The source an edit's events report: the instant edit's own only while one is on. */
class InstantEditAnalyticStateTest {
    @Test
    fun sourceIsTheInstantEditsOnlyWhileItIsOn() {
        val state = InstantEditAnalyticState()
        state.editSource = "ai_backgrounds"
        assertEquals("main_editor", state.analyticsSource())
        assertEquals("main_editor", state.flowName())

        state.enabled = true
        assertEquals("ai_backgrounds", state.analyticsSource())
        assertEquals("home_screen", state.flowName())

        state.editSource = null
        assertEquals("main_editor", state.analyticsSource())
    }
}
