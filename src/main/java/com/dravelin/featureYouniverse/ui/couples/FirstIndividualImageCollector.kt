package com.dravelin.featureYouniverse.ui.couples

import android.net.Uri
import com.dravelin.featureYouniverse.model.Individual
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream emission to exactly one downstream emission, nulls included, so repeated
 * values are not filtered.
 */
class FirstIndividualImageCollector(
    private val downstream: FlowCollector<Uri?>,
) : FlowCollector<Individual?> {
    // Forwards the individual's first image, or null when there is none.
    override suspend fun emit(value: Individual?) {
        downstream.emit(value?.images?.firstOrNull())
    }
}
