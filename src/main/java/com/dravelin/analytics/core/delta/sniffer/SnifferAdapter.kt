/*
 * Lists events as rows of type, state and insertion time, binding each EventSingleRecord from the
 * events list and giving its root a click listener for that position.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import unnamed.PositionClickListener

class SnifferAdapter(deltaSnifferViewModel: DeltaSnifferViewModel): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at count and bind time, so replacing it needs a notify call before the rows refresh.
     */
    var events : List<AnalyticsEvent> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventSingleRecord(
            LayoutInflater.from(parent.context).inflate(R.layout.event_single_record, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EventSingleRecord).eventType.text = events[position].rawEventType
        holder.eventState.text = events[position].state
        holder.insertionTime.text = timeFormat.format(events[position].insertionTime)
        holder.root.setOnClickListener(PositionClickListener(position, holder))
    }

    companion object {
        /**
         * Formats 24-hour time in the default locale and time zone, for example 14:05:09; the date
         * part is dropped.
         */
        val timeFormat = SimpleDateFormat("HH:mm:ss")
    }
}
