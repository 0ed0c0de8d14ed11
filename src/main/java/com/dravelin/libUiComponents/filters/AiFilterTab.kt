package com.dravelin.libUiComponents.filters

/**
 * One tab of the AI filter panels. A Kotlin data class, as its Kotlin callers build it with named
 * arguments and defaults: title, isSelected, isVisible, payload and isNew in the
 * constructor's order; title, isNew, titleResId and isPro default (null or false), and so do
 * isVisible and payload for tabs that carry neither.
 */
data class AiFilterTab(
    val title: String? = null,
    val isSelected: Boolean,
    val isVisible: Boolean = false,
    val payload: Any? = null,
    val isNew: Boolean = false,
    val titleResId: Int? = null,
    val isPro: Boolean = false,
)
