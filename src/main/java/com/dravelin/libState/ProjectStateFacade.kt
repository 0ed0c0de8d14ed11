package com.dravelin.libState

import javax.inject.Inject
import javax.inject.Singleton

/**
 * This class should be used by tools to isolate tool from implementation details of the
 * [ProjectState], allowing for the tool [ProjectState]s to operate on detached layer, while the
 * actual [ProjectState] isn't updated until final overwrite [overwriteSelectedLayer].
 */
@Singleton
class ProjectStateFacade @Inject constructor(
    private val projectState: ProjectState
) {
    /**
     * Contains the tool details that serves as two-way communication. A default ProjectStateBinder()
     * provides a pass through to the [projectState].
     */
    data class ProjectStateBinder(
        val selectedLayerProvider: (() -> Layer?)?,
        val overwriteSelectedLayer: ((Layer, description: String) -> Unit)?,
    )

    /**
     * Starts as a pass-through to projectState. Only bind and resetBinder replace it, since the
     * setter is private.
     */
    var binder = ProjectStateBinder(
        selectedLayerProvider = projectState::selectedLayer,
        overwriteSelectedLayer = projectState::overwriteSelectedLayer)
        private set

    val selectedLayer: Layer?
        get() = if (binder.selectedLayerProvider != null) binder.selectedLayerProvider?.invoke() else projectState.selectedLayer

    fun overwriteSelectedLayer(layer: Layer, description: String) {
        val overwrite = binder.overwriteSelectedLayer
        // Any non-null overwrite, including the default pass-through, is followed by
        // requestRefresh.
        if (overwrite != null) {
            overwrite(layer, description)
            // Update when overwriting selectedLayer
            projectState.requestRefresh()
        } else {
            projectState.overwriteSelectedLayer(layer, description)
        }
    }

    /**
     * Calling this method unbinds [ProjectStateFacade] from its state, so that [selectedLayer]
     * and [overwriteSelectedLayer] are associated to the injected [projectState] again
     */
    /**
     * Binds [ProjectStateFacade] to a tool's own state (the uncrop tool edits its layer through
     * this), until [resetBinder].
     */
    fun bind(binder: ProjectStateBinder) {
        this.binder = binder
    }

    fun resetBinder() {
        this.binder = ProjectStateBinder(
            selectedLayerProvider = projectState::selectedLayer,
            overwriteSelectedLayer = projectState::overwriteSelectedLayer)
    }
}
