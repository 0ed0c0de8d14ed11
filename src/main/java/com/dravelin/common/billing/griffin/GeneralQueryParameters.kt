/*
 * Holds the values sent as query parameters; platformVersion defaults to the device SDK level read
 * when each instance is created.
 */
package com.dravelin.common.billing.griffin

import android.os.Build

data class GeneralQueryParameters(val packageName: String,
                                  val clientVersion: String,
                                  val clientBuildVersion: Int,
                                  val platform: String = "a",
                                  val platformVersion: Int = Build.VERSION.SDK_INT)
