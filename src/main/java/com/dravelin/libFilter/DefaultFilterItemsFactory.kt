/*
 * Loads the filter catalogue once, at construction, from bundled assets. Presets come from a JSON
 * collection, and lookup-table files come from filters/enlight, whose intensities a second JSON
 * may override. Properties initialize in declaration order, so gson must stay above filterItems
 * and filters.
 */
package com.dravelin.libFilter

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader

class DefaultFilterItemsFactory(context: Context) : FilterItemsFactory {

    private val gson: Gson = Gson()

    private val filterItems = run {
        val assetsRelativePath = "json/ENPresetCollectionTypeFilter.json"
        val assetsJson = context.assets.open(assetsRelativePath).bufferedReader().use(BufferedReader::readText)

        val enlightFilterRelativePath = "json/enlight_filter.json"
        val enlightFilterJson = context.assets.open(enlightFilterRelativePath).bufferedReader().use(BufferedReader::readText)
        val enlightFilter = gson.fromJson(enlightFilterJson, EnlightFilters::class.java)

        val enlightFolderPath = "filters/enlight"
        // A file named warm.png gets the key warm and the path filters/enlight/warm.png. Its
        // filter_name must equal the full file name, extension included.
        val enlightFilterItems = context.assets.list(enlightFolderPath)!!.map {
                // default intensity that's used in app - might be overridden for a specific filter
                val intensity = enlightFilter?.filters?.find { enlightFilterModel -> enlightFilterModel.filterName == it }?.intensity ?: 0.75f
                FilterItem(
                    key = it.split(".").first(),
                    lookupTableName = "$enlightFolderPath/$it",
                    intensity = intensity
                )
        }

        // Presets keep their JSON order and come before the folder items.
        val collectionFilter = gson.fromJson(assetsJson, CollectionFilter::class.java)
        val presetFilterItems = collectionFilter.collection.map {
            FilterItem(
                key = it.key,
                lookupTableName = it.presetPropertyValues.lookupTableName,
                intensity = it.intensity
            )
        }

        (presetFilterItems + enlightFilterItems) as ArrayList<FilterItem>
    }

    /**
     * One model per item, in the same order. Each uuid is drawn once here, so it stays fixed for
     * the factory's life.
     */
    private val filters = run {
        filterItems.map {
            FilterModel(
                name = it.lookupTableName,
                intensity = it.intensity
            )
        } as ArrayList<FilterModel>
    }


    override fun getFilterItems(): List<FilterItem> = filterItems

    override fun getFilters(): List<FilterModel> = filters
}
