/*
 * Retrofit interface for the avatar service, where each method maps to one HTTP call under
 * ai-avatars/api/v1. The trailing Continuation parameter is how a Kotlin suspend function looks
 * from Java, so each call returns either the Response or the coroutine-suspended marker. Every
 * call sends an x-correlation-id header, and the read endpoints also take a PL-Force-cache-update
 * header, which Retrofit leaves out when its value is null.
 */
package com.dravelin.libAiNetwork.avatar;

import com.dravelin.libAiNetwork.model.CreateConceptResponse;
import com.dravelin.libAiNetwork.model.CreateJobResponse;
import com.dravelin.libAiNetwork.model.GenerateJobRequest;
import com.dravelin.libAiNetwork.model.GetConceptsResponse;
import com.dravelin.libAiNetwork.model.GetInferencesResponse;
import com.dravelin.libAiNetwork.model.GetPacksResponse;
import com.dravelin.libAiNetwork.model.GetSamplesResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AvatarApi {

    /**
     * Starts a generation job, and the request object is serialized by whatever converter the
     * Retrofit instance was built with.
     */
    @POST("ai-avatars/api/v1/media/Avatars/generate")
        Object createJob(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Body @NotNull GenerateJobRequest request,
            @NotNull Continuation<? super Response<CreateJobResponse>> continuation);

    @GET("ai-avatars/api/v1/media/packs")
        Object getPacks(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetPacksResponse>> continuation);

    /**
     * A null generationId drops the generation_id query parameter entirely, because Retrofit skips
     * null query values.
     */
    @GET("ai-avatars/api/v1/media/inferences")
        Object getInferences(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Query("generation_id") @Nullable String generationId,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetInferencesResponse>> continuation);

    /**
     * Retrofit repeats samples_names once per array element, so {"a","b"} becomes
     * ?samples_names=a&samples_names=b, and unlike the other getters the cache header is required
     * here.
     */
    @GET("ai-avatars/api/v1/samples/upload")
        Object getSamples(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Query("samples_names") @NotNull String[] samplesNames,
            @Header("PL-Force-cache-update") @NotNull String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetSamplesResponse>> continuation);

    @GET("ai-avatars/api/v1/image/concepts")
        Object getConcepts(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetConceptsResponse>> continuation);

    @Multipart
    @POST("ai-avatars/api/v1/image/concepts")
        Object createConcept(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Part @NotNull MultipartBody.Part backfaceFile,
            @Part @NotNull MultipartBody.Part leftFaceFile,
            @Part @NotNull MultipartBody.Part rightFaceFile,
            @Part @Nullable MultipartBody.Part optionalE2fPart,
            @NotNull Continuation<? super Response<CreateConceptResponse>> continuation);

    @PUT
        Object uploadToUrl(
            @Url @NotNull String uploadUrl,
            @Body @NotNull RequestBody body,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);

}
