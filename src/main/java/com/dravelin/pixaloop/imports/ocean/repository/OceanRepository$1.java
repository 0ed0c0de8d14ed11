/*
 * Bridges a Retrofit search callback to an RxJava SingleEmitter, so that a finished call ends in
 * one onSuccess or onError. A successful response with a body becomes the emitted result. A
 * transport failure, or any other response, becomes an OceanResponseException. A thrown
 * IOException maps to INTERNET_CONNECTION, and every other case maps to OTHER.
 */
package com.dravelin.pixaloop.imports.ocean.repository;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.imports.ocean.model.OceanResponseException;
import com.dravelin.pixaloop.imports.ocean.model.OceanSearchResult;

import io.reactivex.SingleEmitter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class OceanRepository$1 implements Callback<OceanSearchResult> {
    public final SingleEmitter emitter;

    public OceanRepository$1(final SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(@NonNull final Call<OceanSearchResult> call,
                                @NonNull final Throwable t) {
        final OceanResponseException.ErrorType errorType;
        // Retrofit reports network-level failures as IOException, so these count as connection
        // problems and are not logged; any other throwable is logged at debug level.
        if (t instanceof IOException) {
            errorType = OceanResponseException.ErrorType.INTERNET_CONNECTION;
        } else {
            errorType = OceanResponseException.ErrorType.OTHER;
            Timber.tag("OceanRepository").d(t);
        }
        emitter.onError(
                new OceanResponseException(errorType, t.getMessage()));
    }

    @Override
    public final void onResponse(@NonNull final Call<OceanSearchResult> call,
                                 @NonNull final Response<OceanSearchResult> response) {
        // A 2xx status with a null body falls through to the error path; such a response has no
        // error body, so the message stays empty.
        if (response.isSuccessful() && response.body() != null) {
            emitter.onSuccess(response.body());
            return;
        }

        // Stays empty when the error body is null, so the exception message may be an empty string.
        String errorMessage = "";
        if (response.errorBody() != null) {
            try {
                errorMessage = response.errorBody().string();
            } catch (IOException e) {
                // An unreadable error body leaves the message empty.
            }
        }
        Timber.tag("OceanRepository").w(
                String.format("Ocean search request completed with error " +
                                "search call: '%s', error message: '%s'",
                        response.toString(), errorMessage));
        // HTTP error statuses always map to OTHER, since only a thrown IOException marks a
        // connectivity failure.
        emitter.onError(
                new OceanResponseException(
                        OceanResponseException.ErrorType.OTHER, errorMessage));
    }
}
