/*
 * Creates a DeltaSnifferViewModel whatever class is asked for, passing the application and a
 * repository built once with the factory.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DeltaSnifferViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    /**
     * Shared by every ViewModel this factory creates.
     */
    private val repository : SQLAnalyticsEventsRepository = SQLAnalyticsEventsRepository(application)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return DeltaSnifferViewModel(application, repository) as T
    }
}
