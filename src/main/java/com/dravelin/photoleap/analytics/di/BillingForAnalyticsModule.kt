/*
 * Declares a Hilt-installed Dagger module that has no members of its own.
 */
package com.dravelin.photoleap.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class BillingForAnalyticsModule
