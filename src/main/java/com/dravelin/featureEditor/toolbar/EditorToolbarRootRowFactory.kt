/*
 * Holds the ToolbarLaunchBus through which the selection handlers in this package send their
 * launch events.
 */
package com.dravelin.featureEditor.toolbar

import androidx.compose.runtime.internal.StabilityInferred
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus

@StabilityInferred(parameters = 0)
class EditorToolbarRootRowFactory(
    val launchBus: ToolbarLaunchBus
)
