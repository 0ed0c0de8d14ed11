/*
 * Retrofit interface that downloads an image as a raw body through a Kotlin suspend call, where
 * the absolute @Url replaces the base URL.
 */
package com.dravelin.libAiNetwork.image;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RemoteImageApi {

    @GET
        Object downloadImage(
            @Url @NotNull String fullUrl,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

}
