/*
 * Declares a Retrofit GET on /image/search that sends phrase, page, source_id and idfv as query
 * parameters and parses the body into OceanSearchResult.
 */
package com.dravelin.pixaloop.imports.ocean.repository;

import com.dravelin.pixaloop.imports.ocean.model.OceanSearchResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OceanService {

    @GET("/image/search")
    Call<OceanSearchResult> search(@Query("phrase") String query, @Query("page") int page,
                                   @Query("source_id") String userId, @Query("idfv") String id);
}
