package com.dravelin.libBilling.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Provider methods are exposed as static functions of the BillingModule_ factories.
 */
@Module
@InstallIn
class BillingModule
