/*
 * A single shared handler that ignores every tap and has no state or side effects.
 */
package com.dravelin.featureEditor.toolbar

import com.dravelin.photoleap.featureToolbar.data.ToolItem

internal object NoOpToolItemSelected : (ToolItem) -> Unit {
    override fun invoke(item: ToolItem) {
    }
}
