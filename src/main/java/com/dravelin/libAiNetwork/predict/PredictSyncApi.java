/*
 * Retrofit suspend declarations for synchronous prediction: each call sends a multipart POST
 * carrying an x-request-id header and returns the raw ResponseBody inside Response, leaving
 * parsing of the result to the caller.
 */
package com.dravelin.libAiNetwork.predict;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface PredictSyncApi {

    @Multipart
    @POST("v2/api/{feature}/predict-sync")
        Object predictSyncFeature(
            @Header("x-request-id") @NotNull String requestId,
            @Path("feature") @NotNull String feature,
            @Part @NotNull List<MultipartBody.Part> parts,
            @NotNull Continuation<? super Response<ResponseBody>> continuation
    );

    /**
     * Same request shape as predictSyncFeature with the feature segment fixed, so
     * predictSyncFeature(id, "bg-removal-v2", parts) reaches this same endpoint.
     */
    @Multipart
    @POST("v2/api/bg-removal-v2/predict-sync")
        Object predictSyncBgRemoval(
            @Header("x-request-id") @NotNull String requestId,
            @Part @NotNull List<MultipartBody.Part> parts,
            @NotNull Continuation<? super Response<ResponseBody>> continuation
    );

    @Multipart
    @POST("v2/api/vanish-image/predict-sync")
        Object predictSyncVanishImage(
            @Header("x-request-id") @NotNull String requestId,
            @Part @NotNull List<MultipartBody.Part> parts,
            @NotNull Continuation<? super Response<ResponseBody>> continuation
    );

    @Multipart
    @POST("v2/api/object-replacement/predict-sync")
        Object predictSyncObjectReplacement(
            @Header("x-request-id") @NotNull String requestId,
            @Part @NotNull List<MultipartBody.Part> parts,
            @NotNull Continuation<? super Response<ResponseBody>> continuation
    );
}
