/*
 * Shows name/value pairs in a RecyclerView, one property_single_record row per pair, with the name
 * taken from the first slot and the value from the second.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PropertiesAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every count and bind, so the adapter must be notified after this list is replaced.
     */
    var properties: List<Pair<String, String>> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PropertyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.property_single_record, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return properties.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PropertyViewHolder).propName.text = properties[position].first
        holder.propValue.text = properties[position].second
    }
}
