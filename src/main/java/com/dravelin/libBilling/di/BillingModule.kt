/*
 * Declares a Hilt module installed in the singleton component; the class body is empty.
 */
package com.dravelin.libBilling.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BillingModule
