/*
 * Describes one toolbar button: label and icon resources, checked and enabled flags, a selection
 * state as a Flow<Boolean> and an optional click callback, on top of ToolbarItem's label, type and
 * extra. The secondary constructors all funnel into the primary one. Where they take a plain
 * Boolean for selection, it becomes a flow that never changes.
 */
package com.dravelin.photoleap.featureToolbar.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ToolItem(
    @StringRes stringRes: Int, @DrawableRes val drawableRes: Int, val isChecked: Boolean,
    type: ToolbarItemType?, extra: Any?, val isEnabled: Boolean, val selected: Flow<Boolean>,
    val onItemClick: ((ToolItem) -> Unit)?
) : ToolbarItem(stringRes, type, extra) {

    override fun toString(): String {
        // Appends the item type in parentheses to the superclass text.
        return super.toString() + "( " + type + ")"
    }

    /**
     * flowOf(selected) emits the one value and completes, so selection stays fixed.
     */
    constructor(@StringRes stringRes: Int, @DrawableRes drawableRes: Int, isChecked: Boolean,
                type: ToolbarItemType?, extra: Any?, isEnabled: Boolean, selected: Boolean,
                onItemClick: ((ToolItem) -> Unit)?) : this(
        stringRes,
        drawableRes,
        isChecked,
        type,
        extra,
        isEnabled,
        flowOf(selected),
        onItemClick
    )

    /**
     * isChecked is always false here; extra defaults to null and isEnabled to true.
     */
    constructor(
        @StringRes stringRes: Int,
        @DrawableRes drawableRes: Int,
        type: ToolbarItemType?,
        extra: Any? = null,
        isEnabled: Boolean = true,
        selected: Boolean,
        onItemClick: ((ToolItem) -> Unit)?
    ) :
            this(stringRes, drawableRes, false, type, extra, isEnabled, selected, onItemClick)

    /**
     * For live selection state: isChecked false, extra null, and isEnabled last so callers can
     * omit it.
     */
    constructor(
        @StringRes stringRes: Int,
        @DrawableRes drawableRes: Int,
        type: ToolbarItemType?,
        selected: Flow<Boolean>,
        onItemClick: ((ToolItem) -> Unit)?,
        isEnabled: Boolean = true
    ) :
            this(stringRes, drawableRes, false, type, null, isEnabled, selected, onItemClick)
}
