/*
 * Keeps only the supplied Context, exposed as a public property.
 */
package com.dravelin.analytics.core.delta

import android.content.Context

internal class DeviceLocaleInformationProvider(val context: Context)
