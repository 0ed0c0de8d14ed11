package com.dravelin.pixaloop.imports.view;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

/**
 * The result of one online search: its paged assets, the state of each further page's request
 * and the state of the first (refresh) request.
 */
public class AssetsListing {
    public final LiveData<PagedList<AssetItem>> assets;
    public final LiveData<RequestState> networkState;
    public final LiveData<RequestState> refreshState;

    public AssetsListing(LiveData<PagedList<AssetItem>> assets, LiveData<RequestState> networkState,
                         LiveData<RequestState> refreshState) {
        this.assets = assets;
        this.networkState = networkState;
        this.refreshState = refreshState;
    }

    public LiveData<PagedList<AssetItem>> getAssets() {
        return assets;
    }

    public LiveData<RequestState> getNetworkState() {
        return networkState;
    }

    public LiveData<RequestState> getRefreshState() {
        return refreshState;
    }
}
