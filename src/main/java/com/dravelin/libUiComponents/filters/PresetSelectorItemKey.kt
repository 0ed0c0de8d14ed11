/*
 * Maps a grid index to the id of the item at that position.
 */
package com.dravelin.libUiComponents.filters

internal class PresetSelectorItemKey(
  private val items: List<AiFilterGridItem>
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = items[index].id
}
