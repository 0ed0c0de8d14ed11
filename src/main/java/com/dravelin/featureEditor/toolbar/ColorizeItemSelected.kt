/*
 * Turns any tap into one LaunchColorize event on the factory's launch bus, whichever item was
 * tapped.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class ColorizeItemSelected(val factory: EditorToolbarRootRowFactory) : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
        factory.launchBus.send(ToolbarLaunchEvent.LaunchColorize)
    }
}
