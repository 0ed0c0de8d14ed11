/*
 * Supplies a coroutine scope that combines a SupervisorJob with the injected default dispatcher.
 */
package com.dravelin.libUtil.di

import com.dravelin.libUtil.coroutines.InjectedDispatchers
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class CoroutinesModule_ProvidesCoroutineScopeFactory : Factory<CoroutineScope> {
    override fun get(): CoroutineScope = throw NullPointerException()

    companion object {
        // With SupervisorJob, a failing child coroutine does not cancel the scope or its sibling
        // coroutines.
        @JvmStatic
        fun providesCoroutineScope(injectedDispatchers: InjectedDispatchers): CoroutineScope =
            CoroutineScope(SupervisorJob() + injectedDispatchers.defaultDispatcher)
    }
}
