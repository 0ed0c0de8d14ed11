package com.dravelin.featureYouniverse.ui.couples

import android.net.Uri
import com.dravelin.featureYouniverse.model.Individual
import kotlinx.coroutines.flow.FlowCollector

/**
 * Despite the name, it reads the first image of whatever individual arrives, one emission per
 * upstream value.
 */
class SecondIndividualImageCollector(
    private val downstream: FlowCollector<Uri?>,
) : FlowCollector<Individual?> {
    // Forwards the individual's first image, or null when there is none.
    override suspend fun emit(value: Individual?) {
        downstream.emit(value?.images?.firstOrNull())
    }
}
