/*
 * Wraps a composable that takes an index and forwards each call to it unchanged.
 */
package com.dravelin.featureHome

import androidx.compose.runtime.Composable

internal class GridComponentItemContent(
    val content: @Composable (item: Int) -> Unit
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(rowIndex: Int) =
        content.invoke(rowIndex)
}
