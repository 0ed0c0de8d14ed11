/*
 * Displays stored analytics events in a RecyclerView once its view exists. onViewCreated obtains
 * the activity-scoped DeltaSnifferViewModel, builds a SnifferAdapter around it, and subscribes an
 * ObserverDispatcher to the model's events for as long as the view lives. The clear_all button
 * gets a ClickHandler, and both handlers receive this fragment plus a number.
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
import unnamed.ClickHandler
import unnamed.ObserverDispatcher

/**
 * Shows the list of events that are stored in the SQLite event storage.
 */
class DeltaEventsFragment : Fragment() {

    /**
     * Set in onViewCreated and replaced each time the view is recreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snifferAdapter : SnifferAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.delta_events_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so fragments of the same activity share one instance; context!!
        // throws if the fragment is detached.
        val deltaSnifferViewModel : DeltaSnifferViewModel by activityViewModels(
            GetDeltaSnifferViewModelFactory(context!!)
        )

        snifferAdapter = SnifferAdapter(deltaSnifferViewModel)
        val recyclerView: RecyclerView = view.findViewById(R.id.events_list)
        recyclerView.adapter = snifferAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(AlternatingBackgroundDecoration());

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // does not stack up when the view is recreated.
        deltaSnifferViewModel.events.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))

        val clearButton : TextView = view.findViewById(R.id.clear_all)
        clearButton.setOnClickListener(ClickHandler(this, 5))
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }

}
