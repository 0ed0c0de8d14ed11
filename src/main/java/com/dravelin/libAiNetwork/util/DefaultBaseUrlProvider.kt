/*
 * Returns each base URL from constants compiled into BuildConfig, so the values change only
 * between builds. The upload URL reuses the CDN constant and the fallback URL reuses the API
 * constant, so each pair always matches.
 */
package com.dravelin.libAiNetwork.util

import android.content.Context
import com.dravelin.libAiNetwork.BuildConfig

class DefaultBaseUrlProvider(context: Context) : BaseUrlProvider {
    override fun getApiBaseUrl() = BuildConfig.BASE_API_URL

    override fun getAuthBaseUrl() = BuildConfig.BASE_AH_URL

    override fun getCdnBaseUrl() = BuildConfig.CDN_BASE_URL

    override fun getUploadBaseUrl() = BuildConfig.CDN_BASE_URL

    override fun getStorageBaseUrl() = BuildConfig.STORAGE_SERVICE_BASE_URL

    override fun getRemoteConfigUrl() = BuildConfig.REMOTE_CONFIG_URL

    override fun getAnalyticsUrl() = BuildConfig.ANALYTICS_URL

    override fun getWebSocketUrl() = BuildConfig.WEB_SOCKET_URL

    override fun getPredictStatusUrl() = BuildConfig.PREDICT_STATUS_BASE_URL

    override fun getFallbackUrl() = BuildConfig.BASE_API_URL
}
