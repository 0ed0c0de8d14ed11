/*
 * A suspending action that asks the given BringIntoViewRequester to scroll its element into view.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.dravelin.libUiComponents.filters

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

internal class PresetSelectorBringIntoView(
  private val requester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Null passes no sub-rectangle, so the element's full bounds are brought into view.
    requester.bringIntoView(null)
  }
}
