/*
 * Loads the result pages of one search query for the paging library, keyed by page number.
 * loadInitial fetches page 1 and loadAfter each later page, both through search, and nextPage
 * turns each result's total page count into the key of the following page, or null to stop. Each
 * load posts RUNNING and then SUCCESS or a failure state. The first page reports on
 * initialLoadState and later pages on requestState, so the screen can tell a failed first load
 * from a failed append.
 */
package com.dravelin.pixaloop.imports.view.provider.ocean;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import com.dravelin.pixaloop.imports.ocean.model.OceanResponseException;
import com.dravelin.pixaloop.imports.ocean.model.OceanSearchResult;
import com.dravelin.pixaloop.imports.ocean.repository.OceanRepository;
import com.dravelin.pixaloop.imports.ocean.repository.OceanSearchOnSubscribe;
import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.imports.view.RequestState;

import io.reactivex.Single;

import timber.log.Timber;

/**
 * The pages of one search (page numbers from 1), with the state of the first page's request and of
 * each later one's.
 */
public class OceanDataSource extends PageKeyedDataSource<Integer, AssetItem> {
    public final OceanRepository repository;
    public final String query;
    public final String sessionId;
    /**
     * Set with postValue, not setValue, because the paging library runs these loads off the main
     * thread.
     */
    public final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    public final MutableLiveData<RequestState> initialLoadState = new MutableLiveData<>();

    public OceanDataSource(OceanRepository repository, String query, String sessionId) {
        this.repository = repository;
        this.query = query;
        this.sessionId = sessionId;
    }

    public Single<OceanSearchResult> search(int page) {
        return Single.create(new OceanSearchOnSubscribe(repository, query, page, sessionId, sessionId));
    }

    /** The next page's key while more pages remain, else null (no further page). */
    public static Integer nextPage(OceanSearchResult result, int page) {
        // For example, with 3 total pages, page 2 gives 3 and page 3 gives null. A result without
        // a total page count also ends paging.
        return result.getTotalPages() != null && result.getTotalPages() > page ? page + 1 : null;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, AssetItem> callback) {
        initialLoadState.postValue(RequestState.RUNNING);
        search(1).subscribe(result -> {
            // The null previous key tells the paging library that nothing comes before page 1, so
            // nothing is prepended.
            callback.onResult(AssetItem.fromOceanResults(result.getResults()), null, nextPage(result, 1));
            initialLoadState.postValue(RequestState.SUCCESS);
        }, error -> onLoadError(error, initialLoadState, "loadInitial", 1));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, AssetItem> callback) {
        // Pages are only appended.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, AssetItem> callback) {
        requestState.postValue(RequestState.RUNNING);
        search(params.key).subscribe(result -> {
            // params.key is the next key that the previous onResult passed on, so the key after
            // this one again comes from nextPage.
            callback.onResult(AssetItem.fromOceanResults(result.getResults()), nextPage(result, params.key));
            // SUCCESS is set only after the results reach the callback.
            requestState.postValue(RequestState.SUCCESS);
        }, error -> onLoadError(error, requestState, "loadAfter", params.key));
    }

    /** Publishes the failure on state: no network, a server error, or an unknown one. */
    public void onLoadError(Throwable error, MutableLiveData<RequestState> state, String method, int page) {
        Timber.Forest.tag("OceanDataSource");
        Timber.Forest.w(error, "%s failed for page %d", method, page);
        RequestState failure = RequestState.FAILED;
        // Only an OceanResponseException is split: a connection error gives FAILED_NETWORK and any
        // other error type gives FAILED_SERVER. Every other throwable stays FAILED.
        if (error instanceof OceanResponseException) {
            failure = ((OceanResponseException) error).errorType == OceanResponseException.ErrorType.INTERNET_CONNECTION
                    ? RequestState.FAILED_NETWORK : RequestState.FAILED_SERVER;
        }
        state.postValue(failure);
    }
}
