/*
 * Pill toolbar entry; labelRes also becomes the base textRes, and state is a var so it can change
 * in place.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.annotation.StringRes

class PillToolbarItem(
    val position: Int,
    @StringRes val labelRes: Int,
    val contentDescription: String?,
    var state: State,
    val onClick: (ToolbarItem) -> Unit
) : ToolbarItem(textRes = labelRes) {

    enum class State { Loading, Enabled, Disabled, Selected }
}
