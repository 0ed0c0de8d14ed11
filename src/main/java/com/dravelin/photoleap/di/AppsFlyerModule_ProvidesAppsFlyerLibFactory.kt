/*
 * Supplies the shared AppsFlyerLib instance to Dagger. Each get() call reads the library's
 * singleton and throws a NullPointerException with an explanatory message if it is null.
 */
package com.dravelin.photoleap.di

import com.appsflyer.AppsFlyerLib
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AppsFlyerModule_ProvidesAppsFlyerLibFactory : Factory<AppsFlyerLib> {
    override fun get(): AppsFlyerLib {
        val instance: AppsFlyerLib = AppsFlyerLib.getInstance()
        return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
    }

    class InstanceHolder
}
