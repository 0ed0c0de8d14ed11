/*
 * Describes one category by name, optional drawable icon, selection flag and index.
 */
package com.dravelin.libUiComponents.data

import androidx.annotation.DrawableRes

data class Category(
    val name: String,
    @DrawableRes val iconRes: Int? = null,
    val isSelected: Boolean,
    val index: Int
)
