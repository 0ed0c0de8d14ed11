package com.dravelin.photoleap.analytics.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Provides FirebaseAnalytics (AnalyticsModule_ProvideFirebaseAnalyticsFactory).
 */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule
