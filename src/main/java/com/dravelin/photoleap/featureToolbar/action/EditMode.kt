package com.dravelin.photoleap.featureToolbar.action

/**
 * How the editor was opened: Regular for the full editor, Instant for a single tool opened on its
 * own (a tool's deep link or a preset flow), where some tools change their action bar.
 */
sealed class EditMode {
    object Instant : EditMode()

    object Regular : EditMode()
}
