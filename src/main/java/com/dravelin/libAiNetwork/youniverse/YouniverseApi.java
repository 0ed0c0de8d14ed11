/*
 * Declares a Retrofit HTTP interface for the pack, concept, generation-job and result endpoints,
 * written as Kotlin suspend functions seen from Java. Each method takes a trailing Continuation
 * and returns Object, which is either the finished value or the coroutine suspension marker. Every
 * call sends an x-correlation-id header. The pack, job and result calls share the
 * youniverse/api/v2 prefix, and the concept calls use txt2img/v1/api/concepts. Results come
 * wrapped in retrofit2.Response, so an HTTP error status does not throw and callers must check it
 * themselves.
 */
package com.dravelin.libAiNetwork.youniverse;

import com.dravelin.libAiNetwork.model.ConceptQuality;
import com.dravelin.libAiNetwork.model.ConceptResponse;
import com.dravelin.libAiNetwork.model.ConceptType;
import com.dravelin.libAiNetwork.model.CreateConceptResponse;
import com.dravelin.libAiNetwork.model.CreateJobResponse;
import com.dravelin.libAiNetwork.model.GenerateJobRequest;
import com.dravelin.libAiNetwork.model.GetGenerationJobResponse;
import com.dravelin.libAiNetwork.model.GetGenerationJobsResponse;
import com.dravelin.libAiNetwork.model.GetPacksResponse;
import com.dravelin.libAiNetwork.model.GetResultsResponse;
import com.dravelin.libAiNetwork.model.ModelType;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YouniverseApi
{
    
    /**
     * Retrofit sends each element of categories as a separate repeated query value and leaves the
     * parameter out when the list is null. include_disabled is always sent as true or false. A
     * null forceCacheUpdate leaves out the PL-Force-cache-update header.
     */
    @GET("youniverse/api/v2/packs")
        Object getPacks(@Header("x-correlation-id") @NotNull final String correlationId, @Query("categories") @Nullable final List<String> categories, @Query("include_disabled") final boolean includeDisabled, @Header("PL-Force-cache-update") @Nullable final String forceCacheUpdate, @NotNull final Continuation<? super Response<GetPacksResponse>> continuation);
    
    // Default-argument variant of getPacks: categories become null when bit 2 of the mask is set; include_disabled is passed through
    static Object getPacksWithDefaults(final YouniverseApi api, final String correlationId, final List categories, final boolean includeDisabled, final String forceCacheUpdate, final Continuation continuation, final int defaultMask, final Object marker) {
        // Worked case: a defaultMask of 2 or 6 replaces categories with null, so the query is
        // dropped. A mask of 0 or 4 sends the caller's list. No other bit changes any argument.
        return api.getPacks(correlationId, (defaultMask & 2) != 0 ? null : categories, includeDisabled, forceCacheUpdate, continuation);
    }
    
    @Multipart
    @POST("txt2img/v1/api/concepts")
        Object createConcept(@Header("x-correlation-id") @NotNull final String correlationId, @Query("name") @NotNull final String name, @Query("concept_type") @NotNull final ConceptType conceptType, @Query("scope") @NotNull final String scope, @Query("concept_quality") @NotNull final ConceptQuality conceptQuality, @Query("allow_analytics") final boolean allowAnalytics, @Query("model_type") @NotNull final ModelType modelType, @Part @NotNull final List<MultipartBody.Part> parts, @NotNull final Continuation<? super Response<CreateConceptResponse>> continuation);
    
    /**
     * The body is parsed straight into a list of concepts rather than a wrapper object.
     */
    @GET("txt2img/v1/api/concepts")
        Object getConcepts(@Header("x-correlation-id") @NotNull final String correlationId, @NotNull final Continuation<? super Response<List<ConceptResponse>>> continuation);
    
    /**
     * The request object is sent as the request body through the configured converter.
     */
    @POST("youniverse/api/v2/generation_jobs")
        Object createGenerationJob(@Header("x-correlation-id") @NotNull final String correlationId, @Body @NotNull final GenerateJobRequest generateJobRequest, @NotNull final Continuation<? super Response<CreateJobResponse>> continuation);
    
    /**
     * A null forceCacheUpdate leaves out the header, so the normal caching of the HTTP client
     * applies.
     */
    @GET("youniverse/api/v2/generation_jobs")
        Object getGenerationJobs(@Header("x-correlation-id") @NotNull final String correlationId, @Header("PL-Force-cache-update") @Nullable final String forceCacheUpdate, @NotNull final Continuation<? super Response<GetGenerationJobsResponse>> continuation);
    
    /**
     * The path ends in a slash, and Retrofit sends it exactly as written.
     */
    @GET("youniverse/api/v2/results/")
        Object getResults(@Header("x-correlation-id") @NotNull final String correlationId, @Header("PL-Force-cache-update") @Nullable final String forceCacheUpdate, @NotNull final Continuation<? super Response<GetResultsResponse>> continuation);
    
    /**
     * Sends a PUT with no body and returns the raw ResponseBody, which the caller must close to
     * release the connection.
     */
    @PUT("youniverse/api/v2/generation_jobs/{job_id}/cancel")
        Object cancelGenerationJob(@Header("x-correlation-id") @NotNull final String correlationId, @Path("job_id") @NotNull final String jobId, @NotNull final Continuation<? super Response<ResponseBody>> continuation);
    
    /**
     * The fixed Cache-Control: no-cache header makes the HTTP cache revalidate with the server on
     * every call. Retrofit path-encodes jobId into the URL.
     */
    @GET("youniverse/api/v2/generation_jobs/{job_id}")
    @Headers("Cache-Control: no-cache")
        Object getGenerationJob(@Header("x-correlation-id") @NotNull final String correlationId, @Path("job_id") @NotNull final String jobId, @NotNull final Continuation<? super Response<GetGenerationJobResponse>> continuation);
    
    
}
