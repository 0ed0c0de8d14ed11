/*
 * Builds the filter tool's toolbar row. It does this only when the selected tool's hierarchy
 * includes Filter, and returns null otherwise. The row starts with a one-item "none" group,
 * followed by groups of filter items. Each item's thumbnail is loaded lazily from the
 * preprocessing results for the active layer's texture.
 */
package com.dravelin.filter

import android.graphics.Bitmap
import com.dravelin.libFilter.FilterItemsFactory
import com.dravelin.libProcessor.preprocess.PreProcessorResultStore
import com.dravelin.photoleap.featureToolbar.ActiveToolFactory
import com.dravelin.photoleap.featureToolbar.ActiveToolbarParams
import com.dravelin.photoleap.featureToolbar.data.ActiveToolToolbar
import com.dravelin.photoleap.featureToolbar.data.GroupedImageItem
import com.dravelin.photoleap.featureToolbar.data.ImageItem
import com.dravelin.photoleap.featureToolbar.data.ToolGroup
import com.dravelin.photoleap.featureToolbar.data.ToolRow
import com.dravelin.photoleap.featureToolbar.data.toGroupedItems
import javax.inject.Inject

class FilterToolbarFactory @Inject constructor(
    private val itemsFactory: FilterItemsFactory,
    private val thumbStore: PreProcessorResultStore,
) : ActiveToolFactory<ActiveToolbarParams> {
    companion object {
        // Display order of the filter groups
        private val filterKeys = arrayOf(
            "BC", "AES", "ART", "BNW", "BRI", "CLR",
            "COL", "DRK", "DUO", "FAD", "FLM", "IND",
            "INF", "MOD", "MON", "NTR", "TNO", "TRI",
            "VHS", "VIV", "VTG", "WRM"
        )
    }

    override fun create(params: ActiveToolbarParams): ActiveToolToolbar? {
        // Smart-casts the params, so any other ActiveToolbarParams type throws ClassCastException.
        params as FilterToolbarParams
        return with(params) {
            // Null when there is no active layer or texture, and then every item gets a Loader
            // wrapping null.
            val thumbLoaderResult = activeLayer?.textureUuid?.let { textureUuid ->
                suspend {
                    // Suspends until the preprocessed result for this texture under the "filter"
                    // key is available.
                    thumbStore.awaitResult(textureUuid, "filter")
                }
            }

            // With no selected tool this is empty, so no toolbar is built.
            val subtypes = selectedTool?.hierarchy() ?: emptyList()
            val filterSubtypesSelected =
                subtypes.contains(ToolItemType.Filter)

            if (filterSubtypesSelected) {
                // The none item takes payload index 0 and is marked selected only when the current
                // tool is FilterItemNone.
                val noneItem = ImageItem(
                    textRes = R.string.none_filter,
                    type = ToolItemType.FilterItemNone,
                    payload = FilterUseCaseData(0),
                    isSelected = selectedTool is ToolItemType.FilterItemNone,
                    isEnabled = false,
                    onClick = { onSelectTool(it, false) },
                    source = ImageItem.ImageSource.Loader(thumbLoaderResult?.let { thumbLoader ->
                        suspend {
                            // A missing entry in the result map yields a null bitmap.
                            thumbLoader().results[""] as Bitmap?
                        }
                    }))

                val noneItemGroup = ToolGroup(
                    toolbarItems = listOf(
                        GroupedImageItem(
                            isFirst = true,
                            isLast = true,
                            imageItem = noneItem
                        )
                    )
                )

                // Payloads start at 1, so index 0 stays reserved for the none item; for example,
                // the third filter item gets 3.
                val filtersItems = itemsFactory.filterItems.mapIndexed { i, item ->
                    val toolItemType = ToolItemType.FilterItemSelectable(item)
                    ImageItem(
                        contentDescription = item.key,
                        type = toolItemType,
                        payload = FilterUseCaseData(i + 1),
                        isSelected = selectedTool == toolItemType,
                        isEnabled = false,
                        onClick = { onSelectTool(it, false) },
                        source = ImageItem.ImageSource.Loader(thumbLoaderResult?.let { thumbLoader ->
                            suspend { thumbLoader().results[item.lookupTableName] as Bitmap? }
                        }))
                }.groupBy {
                    // Group by the part of the name before the first digit
                    it.contentDescription?.let { descr ->
                        for (i in descr.indices) {
                            // Example: a description of "BNW12" groups under "BNW". A description
                            // with no digit is used whole, and a null description groups under the
                            // null key.
                            if (descr[i].isDigit()) {
                                return@let descr.substring(0, i)
                            }
                        }
                        descr
                    }
                }.let { items ->
                    LinkedHashMap<String?, List<ImageItem>>(items.size).apply {
                        // Rebuilds the groups in filterKeys order. A prefix missing from
                        // filterKeys is dropped, and a key with no items is skipped.
                        filterKeys.forEach { key ->
                            items[key]?.let { put(key, it) }
                        }
                    }
                }.values.map { it.toGroupedItems() }.map { ToolGroup(it) }

                // The none group is always placed first.
                val groups = listOf(noneItemGroup) + filtersItems
                ActiveToolToolbar(
                    rows = listOf(
                        ToolRow.Grouped(groups, ToolRow.Grouped.SeparatorType.NONE)
                    )
                )
            } else {
                null
            }
        }
    }

}
