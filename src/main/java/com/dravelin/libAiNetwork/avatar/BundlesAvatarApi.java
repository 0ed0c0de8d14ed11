/*
 * Retrofit interface for the youniverse v2 pack and generation-job endpoints, called as Kotlin
 * suspend functions through the trailing Continuation. Every call sends x-correlation-id, and the
 * listing endpoints also accept a nullable PL-Force-cache-update header that Retrofit drops when
 * it is null. The single-job calls address a job by a path segment.
 */
package com.dravelin.libAiNetwork.avatar;

import com.dravelin.libAiNetwork.model.BundlesGetPacksResponse;
import com.dravelin.libAiNetwork.model.GetBundleResultsResponse;
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse;
import com.dravelin.libAiNetwork.model.GetGenerationJobsResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@kotlin.Deprecated(message = "")
public interface BundlesAvatarApi {

    /**
     * Each category becomes its own categories query parameter, a null list adds none, and
     * includeDisabled is always sent as true or false.
     */
    @GET("youniverse/api/v2/packs")
        Object getBundlePacks(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Query("categories") @Nullable List<String> categories,
            @Query("include_disabled") boolean includeDisabled,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<BundlesGetPacksResponse>> continuation);

    @GET("youniverse/api/v2/generation_jobs")
        Object getGenerationJobs(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetGenerationJobsResponse>> continuation);

    @GET("youniverse/api/v2/results/")
        Object getBundleResults(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Header("PL-Force-cache-update") @Nullable String forceCacheUpdate,
            @NotNull Continuation<? super Response<GetBundleResultsResponse>> continuation);

    /**
     * The fixed Cache-Control: no-cache header makes caches revalidate, so repeated polls of one
     * job see its current state, and jobId is URL-encoded into the path.
     */
    @GET("youniverse/api/v2/generation_jobs/{job_id}")
    @Headers("Cache-Control: no-cache")
        Object getGenerationJob(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Path("job_id") @NotNull String jobId,
            @NotNull Continuation<? super Response<GetGenerationJobResponse>> continuation);

    /**
     * Cancels the job named in the path and returns the raw ResponseBody without decoding it.
     */
    @PUT("youniverse/api/v2/generation_jobs/{job_id}/cancel")
        Object cancelGenerationJob(
            @Header("x-correlation-id") @NotNull String correlationId,
            @Path("job_id") @NotNull String jobId,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);


}
