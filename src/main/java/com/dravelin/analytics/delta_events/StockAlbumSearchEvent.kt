package com.dravelin.analytics.delta_events

import com.dravelin.global.analytics.stock_album_search

/**
 * An event sent when user uses the search bar in a stock album.
 *
 * @param assetType The stock asset type the source album holds.
 * @param sourceStock The stock album where the user searches.
 * @param searchPhrase The phrase that the user searched for.
 */
@Suppress("KDocUnresolvedReference")
data class StockAlbumSearchEvent(
    val assetType: CharSequence?,
    val searchPhrase: CharSequence?,
    val sourceStock: CharSequence?
) : DeltaEvent {

    /**
     * Empty form: asset type, search phrase and source stock are all null.
     */
    constructor() : this(
        assetType = null,
        searchPhrase = null,
        sourceStock = null
    )

    /**
     * The search phrase is forwarded as given, so an empty or null phrase reaches the event
     * unchanged.
     */
    override fun toLTBaseEvent(): LTBaseEvent {
        return stock_album_search().also {
            it.assetType = assetType
            it.searchPhrase = searchPhrase
            it.sourceStock = sourceStock
        }
    }
}
