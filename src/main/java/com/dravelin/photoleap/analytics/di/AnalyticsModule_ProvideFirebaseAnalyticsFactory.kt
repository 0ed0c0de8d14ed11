/*
 * Supplies the app's Firebase Analytics instance to dependency injection. The static provider asks
 * FirebaseAnalytics for the instance bound to the given Application and rejects a null result.
 */
package com.dravelin.photoleap.analytics.di

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Objects

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AnalyticsModule_ProvideFirebaseAnalyticsFactory : Factory<FirebaseAnalytics> {
  override fun get(): FirebaseAnalytics = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideFirebaseAnalytics(instance: AnalyticsModule, app: Application): FirebaseAnalytics {
      val firebaseAnalytics = FirebaseAnalytics.getInstance(app)
      // Objects.requireNonNull throws a NullPointerException with this message if getInstance ever
      // yields null.
      return Objects.requireNonNull(firebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
