/*
 * Caches the name and value text views of one property row so binding only sets their text.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PropertyViewHolder(root: View): RecyclerView.ViewHolder(root) {
    val propName : TextView = root.findViewById(R.id.prop_name)
    val propValue : TextView = root.findViewById(R.id.prop_value)
}
