package com.dravelin.libAiNetwork.util;

import org.jetbrains.annotations.NotNull;

/**
 * There is one accessor per endpoint family, so each base URL can change independently.
 */
public interface BaseUrlProvider {

    @NotNull void getApiBaseUrl();

    @NotNull void getAuthBaseUrl();

    @NotNull void getStorageBaseUrl();

    @NotNull void getFallbackUrl();

    @NotNull void getRemoteConfigUrl();

    @NotNull void getAnalyticsUrl();

    @NotNull void getCdnBaseUrl();

    @NotNull void getPredictStatusUrl();

    @NotNull void getUploadBaseUrl();

    @NotNull void getWebSocketUrl();
}
