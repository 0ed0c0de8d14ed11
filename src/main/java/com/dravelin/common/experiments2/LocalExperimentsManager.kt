/*
 * Holds the experiment list, event flow and token provider, along with storage built from the
 * context. Variant choice and first-install detection default to the package-level helpers, but
 * any function can be passed instead.
 */
package com.dravelin.common.experiments2

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow

class LocalExperimentsManager(

    context: Context,

    private val experiments: List<LocalExperiment<*>>,

    private val mutableEventFlow: MutableSharedFlow<ExperimentEvent>,

    private val experimentTokenProvider: ExperimentTokenProvider,

    private val variantsChooserFunction: (LocalExperiment<*>) -> Variant<*> =
        { experiment -> chooseVariant(experiment) },

    private val isFirstInstallFunction: (Context) -> Boolean = { ctx -> ctx.isFirstInstall() },
) {
    private val storageManager = LocalExperimentsStorageManager(context)
}
