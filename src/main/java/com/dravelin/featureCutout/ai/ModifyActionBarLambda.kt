/*
 * Wraps the action bar export event as an ExportScreenArgs callback that always forwards null, and
 * does nothing when no events are given.
 */
package com.dravelin.featureCutout.ai

import com.dravelin.libUiComponents.data.MainActionBarEvents
import com.dravelin.navigation.export.ExportScreenArgs

// accepted parameters are ignored in this specific feature
internal class ModifyActionBarLambda(private val mainActionBarEvents: MainActionBarEvents?): (ExportScreenArgs?) -> Unit {

    override fun invoke(args: ExportScreenArgs?) {
        mainActionBarEvents?.onExport?.invoke(null)
    }
}
