package com.dravelin.libAiNetwork.predict;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * API interface for remote config.
 * Fetches the remote configuration based on the provided URL.
 */
public interface RemoteConfigApi {
    /**
     * The url is used as given, so an absolute value ignores the base URL. The body comes back
     * unparsed.
     */
    @GET
        Object fetchConfig(@Url @NotNull String url, @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
