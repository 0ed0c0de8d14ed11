/*
 * Runs one image search when a Single is subscribed. It uses the repository, phrase, page, source
 * id and idfv given at construction. It first checks connectivity through the repository's network
 * status provider, then sends the request through the repository's service, and OceanRepository$1
 * completes the same emitter.
 */
package com.dravelin.pixaloop.imports.ocean.repository;

import com.dravelin.pixaloop.imports.ocean.model.OceanResponseException;
import com.dravelin.pixaloop.util.NetworkStatusProvider;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class OceanSearchOnSubscribe implements SingleOnSubscribe {
    public final OceanRepository repository;
    public final String phrase;
    public final int page;
    public final String sourceId;
    public final String idfv;

    public OceanSearchOnSubscribe(final OceanRepository repository,
                                  final String phrase, final int page,
                                  final String sourceId, final String idfv) {
        this.repository = repository;
        this.phrase = phrase;
        this.page = page;
        this.sourceId = sourceId;
        this.idfv = idfv;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final OceanRepository oceanRepository = repository;
        final String searchPhrase = phrase;
        final int pageNumber = page;
        final String searchSourceId = sourceId;
        final String vendorIdfv = idfv;
        // Only NOT_CONNECTED fails fast with INTERNET_CONNECTION; because the constant is the
        // receiver of equals, a null status goes on to the request instead of throwing.
        if (NetworkStatusProvider.NetworkStatus.NOT_CONNECTED
                .equals(oceanRepository.networkStatusProvider.getNetworkStatus())) {
            emitter.onError(new OceanResponseException(
                    OceanResponseException.ErrorType.INTERNET_CONNECTION,
                    "No Internet connection"));
        } else {
            // enqueue runs the call asynchronously, so subscribe returns at once and the emitter
            // is completed later from the callback.
            oceanRepository.service.search(searchPhrase, pageNumber, searchSourceId, vendorIdfv).enqueue(new OceanRepository$1(emitter));
        }
    }
}
