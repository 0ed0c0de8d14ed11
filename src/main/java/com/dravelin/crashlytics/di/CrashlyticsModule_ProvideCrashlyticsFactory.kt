/*
 * Dagger factory that returns the FirebaseCrashlytics singleton, typed as Any?, with crash
 * collection switched on each time get() is called.
 */
package com.dravelin.crashlytics.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CrashlyticsModule_ProvideCrashlyticsFactory : Factory<Any?> {
    override fun get(): Any? {
        val instance = FirebaseCrashlytics.getInstance()
        // Enable collection of crash reports.
        instance.setCrashlyticsCollectionEnabled(true)
        return instance
    }
}
