package com.dravelin.photoleap.analytics.editor

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the analytics of an edit report about where it came from. One instance for the app: the
 * tools write the source, preset and flow id of an instant edit (a tool opened from outside the
 * editor), the editor and its export read them, and the editor puts them back to the main-editor
 * defaults when it closes.
 */
@Singleton
class InstantEditAnalyticState @Inject constructor() {

    /** The editor the events are reported from while no instant edit is on. */
    var activeEditor: String = MAIN_EDITOR

    /** Whether an instant edit is on: only then are [editSource], [presetName] and [editId] reported. */
    var enabled: Boolean = false

    var editSource: String? = null

    var presetName: String? = null

    var editId: String? = null

    /** An instant edit is one opened from the home screen rather than from the main editor. */
    val isFromHomeScreen: Boolean
        get() = enabled

    /** The screen events name: the instant edit's source while one is on, else the active editor. */
    fun analyticsSource(): String = editSource?.takeIf { enabled } ?: activeEditor

    /** The flow that a screen opened from the editor reports as its source. */
    fun flowName(): String = if (isFromHomeScreen) HOME_SCREEN else activeEditor

    private companion object {
        const val MAIN_EDITOR = "main_editor"
        const val HOME_SCREEN = "home_screen"
    }
}
