/*
 * Lets callers register a tool factory per factory type, then builds the active tool from the
 * params through the shared injected factory.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import javax.inject.Inject

class ActiveToolbarManager @Inject constructor(
    private val factory: EditorToolbarActiveToolFactory
) {

    fun <T : ActiveToolbarParams> registerFactory(
        factoryType: EditorToolbarActiveToolFactory.FactoryType,
        factory: ActiveToolFactory<T>
    ) {
        // Writes into the injected factory's table, so every later createActiveTool call sees this
        // registration.
        this.factory.factories[factoryType] = factory
    }

    fun createActiveTool(params: ActiveToolbarManagerParams): ActiveToolToolbar? = factory.create(params)
}
