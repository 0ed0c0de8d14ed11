/*
 * Creates a new OceanDataSource for the same query each time the paging library asks for one, and
 * posts it on dataSource so that OceanAssetsProvider's state streams follow the current source.
 */
package com.dravelin.pixaloop.imports.view.provider.ocean;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.dravelin.pixaloop.imports.ocean.repository.OceanRepository;
import com.dravelin.pixaloop.imports.view.AssetItem;

/**
 * Makes the data source of one search and publishes each one it makes.
 */
public class OceanDataSourceFactory extends DataSource.Factory<Integer, AssetItem> {
    public final OceanRepository repository;
    public final String query;
    public final String sessionId;
    public final MutableLiveData<OceanDataSource> dataSource = new MutableLiveData<>();

    public OceanDataSourceFactory(OceanRepository repository, String query, String sessionId) {
        this.repository = repository;
        this.query = query;
        this.sessionId = sessionId;
    }

    @NonNull
    @Override
    public DataSource<Integer, AssetItem> create() {
        OceanDataSource source = new OceanDataSource(repository, query, sessionId);
        // Posting each new source lets the switchMap streams move to the newest source after an
        // invalidation instead of keeping the old one's states.
        dataSource.postValue(source);
        return source;
    }
}
