/*
 * Binds one grid item to a click callback as an action that takes no arguments.
 */
package com.dravelin.libUiComponents.filters

internal class PresetItemClickAction(
  private val onItemClick: (AiFilterGridItem) -> Unit,
  private val item: AiFilterGridItem
) : Function0<Unit> {
  override fun invoke() {
    onItemClick(item)
  }
}
