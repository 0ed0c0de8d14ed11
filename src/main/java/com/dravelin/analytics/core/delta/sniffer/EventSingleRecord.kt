/*
 * Holds the three text views of one event row, found once when the holder is created; root stays
 * public so the adapter can attach click listeners.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class EventSingleRecord(val root: View) : RecyclerView.ViewHolder(root) {
    val eventType : TextView = root.findViewById(R.id.event_type)
    val eventState : TextView = root.findViewById(R.id.event_state)
    val insertionTime : TextView = root.findViewById(R.id.event_insertion_time)
}
