/*
 * Adapts a PremiumStatus flow into a Boolean flow that emits true exactly when a status is
 * Premium. Each collect starts its own upstream collection and maps every upstream value in order.
 */
package com.dravelin.export.usecase

import com.dravelin.libBilling.PremiumStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExportPremiumFlow(private val flow: Flow<PremiumStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(Collector(collector))
    }

    private class Collector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<PremiumStatus> {
        override suspend fun emit(value: PremiumStatus) {
            collector.emit(value is PremiumStatus.Premium)
        }
    }
}
