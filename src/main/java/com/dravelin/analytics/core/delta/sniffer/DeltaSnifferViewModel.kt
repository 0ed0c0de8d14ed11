/*
 * Exposes the repository's event flow as LiveData; asLiveData collects that flow only while the
 * LiveData has active observers.
 */
package com.dravelin.analytics.core.delta.sniffer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData

class DeltaSnifferViewModel(
    application: Application,
    analyticsEventsRepository: AnalyticsEventsRepository
) : AndroidViewModel(application){
    val events = analyticsEventsRepository.getAnalyticsEvents().asLiveData()
}
