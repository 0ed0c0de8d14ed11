package com.dravelin.common.utils.android

import android.content.Context

/** Tells the device's country as a lower-case ISO 3166 code. */
interface DeviceCountryLocationProvider {
    fun getCountryCode(context: Context): String
}
