/*
 * Groups filter grid items by tab; the selector shows only the selected tab's list.
 */
package com.dravelin.libUiComponents.filters

data class AiFiltersPanelData(
    val items: Map<AiFilterTab, List<AiFilterGridItem>>
)
