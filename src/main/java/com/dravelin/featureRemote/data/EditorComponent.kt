/*
 * Sealed set of editor components; a RemoteToolbar holds the groups whose items the state
 * rewrites.
 */
package com.dravelin.featureRemote.data

sealed class EditorComponent {

    data class RemoteToolbar(
        val toolbarFeatures: List<ToolbarFeatures>,
        val groups: List<ToolbarGroup>,
        val defaultItemId: String?
    ) : EditorComponent()
}
