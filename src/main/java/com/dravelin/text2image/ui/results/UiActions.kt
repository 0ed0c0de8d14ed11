package com.dravelin.text2image.ui.results

import android.net.Uri

/**
 * A closed set of screen actions: go back, open export with a key, prompt and optional flow id, or
 * open the editor with a Uri.
 */
sealed interface UiActions {

    object GoBack : UiActions

    data class GoToExport(val key: String, val prompt: String, val flowId: String?) : UiActions

    data class GoToEditor(val savedUriNoWaterMark: Uri) : UiActions

}
