/*
 * Provides the SharedPreferences stored in the "global_preferences" file, opened with MODE_PRIVATE
 * so only the calling app can access it.
 */
package com.dravelin.libUtil.di

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class PrefsModule_ProvidePrefsFactory : Factory<SharedPreferences> {
    override fun get(): SharedPreferences = throw NullPointerException()

    companion object {
        @JvmStatic
        fun providePrefs(context: Context): SharedPreferences {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("global_preferences", Context.MODE_PRIVATE)
            // If the context returns null, requireNonNull fails with this message, so consumers
            // never receive a null instance.
            return Objects.requireNonNull(
                sharedPreferences,
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
