/*
 * Retrofit declarations for the asynchronous prediction service, written as Kotlin suspend
 * functions: each trailing Continuation receives a Response wrapper, so non-2xx statuses come back
 * inside Response instead of being thrown. Two calls post serialized bodies to fixed paths under
 * v2/api with an x-request-id header, and two take a full address through @Url, which Retrofit
 * uses in place of a relative path.
 */
package com.dravelin.libAiNetwork.predict;

import com.dravelin.libAiNetwork.model.PredictRequest;
import com.dravelin.libAiNetwork.model.PredictResponse;
import com.dravelin.libAiNetwork.model.PredictStatusResponse;
import com.dravelin.libAiNetwork.model.UploadLocationRequest;
import com.dravelin.libAiNetwork.model.UploadLocationResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PredictAsyncApi {

    /**
     * The feature argument fills {feature}, so passing "x" posts to v2/api/x/predict.
     */
    @POST("v2/api/{feature}/predict")
        Object predict(
            @Header("x-request-id") @NotNull String requestId,
            @Path("feature") @NotNull String feature,
            @Body @NotNull PredictRequest body,
            @NotNull Continuation<? super Response<PredictResponse>> continuation
    );

    @POST("v2/api/upload-location")
        Object requestUploadLocation(
            @Header("x-request-id") @NotNull String requestId,
            @Body @NotNull UploadLocationRequest body,
            @NotNull Continuation<? super Response<UploadLocationResponse>> continuation
    );

    @GET
        Object getPredictStatus(
            @Url @NotNull String requestUrlAdaptive,
            @NotNull Continuation<? super Response<PredictStatusResponse>> continuation
    );

    @PUT
        Object uploadToUrl(
            @Url @NotNull String url,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<ResponseBody>> continuation
    );
}
