/*
 * Runs an online image search for a phrase and packages it as an AssetsListing. The paged results
 * come from an OceanDataSourceFactory built for each query. The per-page and first-load request
 * states are read from whichever data source the factory currently holds.
 */
package com.dravelin.pixaloop.imports.view.provider.ocean;

import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.dravelin.pixaloop.imports.ocean.repository.OceanRepository;
import com.dravelin.pixaloop.imports.view.AssetsListing;

/**
 * Online images (the ocean search service), searched by phrase and paged.
 */
public class OceanAssetsProvider {
    public final OceanRepository repository;
    public final int pageSize;
    public final String categoryTitle;
    public final String sessionId;

    public OceanAssetsProvider(OceanRepository repository, int pageSize, String categoryTitle, String sessionId) {
        this.repository = repository;
        this.pageSize = pageSize;
        this.categoryTitle = categoryTitle;
        this.sessionId = sessionId;
    }

    public AssetsListing search(String query) {
        // pageSize is checked only here, so a provider built with 0 fails on its first search
        // rather than at construction.
        if (pageSize < 1) {
            throw new IllegalArgumentException("Page size must be a positive number");
        }
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(pageSize)
                .build();
        OceanDataSourceFactory factory = new OceanDataSourceFactory(repository, query, sessionId);
        // switchMap follows the factory's current data source, so after a refresh the states come
        // from the new source rather than the old one.
        return new AssetsListing(new LivePagedListBuilder<>(factory, config).build(),
                Transformations.switchMap(factory.dataSource, source -> source.requestState),
                Transformations.switchMap(factory.dataSource, source -> source.initialLoadState));
    }
}
