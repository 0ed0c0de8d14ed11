package com.dravelin.libUiComponents.filters.toolbar

/** The state of an intensity button: loading, or selected or not. */
sealed class ButtonState(open val selected: Boolean) {
    /** Loading is never selected. */
    object Loading : ButtonState(false)

    data class Selected(override val selected: Boolean) : ButtonState(selected)

    /** The flag is stored as passed, so an Unselected built with true reports selected. */
    data class Unselected(override val selected: Boolean) : ButtonState(selected)
}
