/*
 * Gets a ConfigFetcher and a Gson by injection and keeps both as public properties.
 */
package com.dravelin.featureBanners.remote

import com.google.gson.Gson
import com.dravelin.libRemoteConfig.ConfigFetcher
import javax.inject.Inject

class RemoteConfigProvider @Inject constructor(
    val configFetcher: ConfigFetcher,
    val gson: Gson
) {
}
