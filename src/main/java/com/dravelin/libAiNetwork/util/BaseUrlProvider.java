/*
 * Contract supplying the ten base addresses the networking code targets, one getter per service,
 * each marked @NotNull so callers may use the returned string without a null check.
 */
package com.dravelin.libAiNetwork.util;

import org.jetbrains.annotations.NotNull;

public interface BaseUrlProvider {

    @NotNull String getApiBaseUrl();

    @NotNull String getAuthBaseUrl();

    @NotNull String getStorageBaseUrl();

    @NotNull String getFallbackUrl();

    @NotNull String getRemoteConfigUrl();

    @NotNull String getAnalyticsUrl();

    @NotNull String getCdnBaseUrl();

    @NotNull String getPredictStatusUrl();

    @NotNull String getUploadBaseUrl();

    @NotNull String getWebSocketUrl();
}
