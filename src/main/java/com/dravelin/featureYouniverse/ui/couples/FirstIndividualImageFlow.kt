/*
 * Maps each upstream individual to its first image URI, emitting null when there is none.
 */
package com.dravelin.featureYouniverse.ui.couples

import android.net.Uri
import com.dravelin.featureYouniverse.model.Individual
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstIndividualImageFlow(
    private val upstream: Flow<Individual?>,
) : Flow<Uri?> {
    /**
     * Cold: every collect subscribes upstream anew.
     */
    override suspend fun collect(downstream: FlowCollector<Uri?>) =
        upstream.collect(FirstIndividualImageCollector(downstream))
}
