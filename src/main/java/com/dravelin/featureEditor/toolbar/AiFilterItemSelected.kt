/*
 * Passes a tapped tool item on to onItemSelected only once flags.hasAcceptedAiTAndC is true.
 * Otherwise it sends LaunchAiFilterIntroOnly on the factory's launch bus. The flag is read on
 * every tap, so a change takes effect on the next one.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.ToolbarFlags
import com.dravelin.photoleap.featureToolbar.data.ToolItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

internal class AiFilterItemSelected(
    val flags: ToolbarFlags,
    val onItemSelected: (ToolbarItem) -> Unit,
    val factory: EditorToolbarRootRowFactory
) : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
        // Until the flag is set, only the intro is launched instead of the tool.
        if (flags.hasAcceptedAiTAndC) {
            onItemSelected(item)
        } else {
            // On this path onItemSelected is never called, so the tapped item is dropped.
            factory.launchBus.send(ToolbarLaunchEvent.LaunchAiFilterIntroOnly)
        }
    }
}
