/*
 * Maps each Category to its list of assets and carries a single drawableAlpha value.
 */
package com.dravelin.libUiComponents.data

data class CategoriesWithAssets(
    val items: Map<Category, List<CategoryAsset>>,
    val drawableAlpha: Float,
)
