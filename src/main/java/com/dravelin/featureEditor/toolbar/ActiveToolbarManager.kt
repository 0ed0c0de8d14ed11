package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import javax.inject.Inject

class ActiveToolbarManager @Inject constructor(
    private val factory: EditorToolbarActiveToolFactory
) {

    fun <T : ActiveToolbarParams> registerFactory(
        factoryType: EditorToolbarActiveToolFactory.FactoryType,
        factory: ActiveToolFactory<T>
    ) {
        // Writes into the injected factory's registry; registering the same type again overwrites
        // the earlier factory.
        this.factory.factories[factoryType] = factory
    }
}
