/*
 * Turns any tap into one LaunchImagePickerForNewLayer event on the factory's launch bus, without
 * looking at which item was tapped.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class ImagePickerForNewLayerItemSelected(val factory: EditorToolbarRootRowFactory) : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
        factory.launchBus.send(ToolbarLaunchEvent.LaunchImagePickerForNewLayer)
    }
}
