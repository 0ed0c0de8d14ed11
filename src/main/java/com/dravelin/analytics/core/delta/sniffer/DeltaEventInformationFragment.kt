/*
 * Shows one analytics event: the simple class name of its raw event, and its key-value details in
 * a list. The event is chosen by the "position" argument, used as an index into the events list of
 * the view model scoped to the host activity.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A fragment responsible for showing information about a Delta event.
 */
internal class DeltaEventInformationFragment : Fragment() {
    /**
     * A field, so one adapter instance lives as long as the fragment and is reused if its view is
     * recreated.
     */
    private val propertiesAdapter = PropertiesAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_delta_event_information, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = this.context!!
        val viewModel: DeltaSnifferViewModel by activityViewModels(GetDeltaSnifferViewModelFactory(context))

        val typeTextView = view.findViewById<TextView>(R.id.event_type)
        val recyclerView = view.findViewById<RecyclerView>(R.id.details_view)
        recyclerView.adapter = propertiesAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(AlternatingBackgroundDecoration())

        // getInt gives 0 when the key is missing but a bundle exists; index is null only without
        // arguments, leaving the views empty.
        val index = arguments?.getInt("position")
        if (index != null) {
            // Requires events to be loaded, the index in range and that entry non-null; otherwise
            // this throws.
            val event = viewModel.events.value!![index]!!
            typeTextView.text = event.rawEvent?.javaClass?.simpleName ?: "Unknown"
            propertiesAdapter.properties = event.details
            // Rebinds every row after the whole property list is replaced.
            propertiesAdapter.notifyDataSetChanged()
        }
    }
}
