package com.dravelin.pixaloop.imports.ocean.repository;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.util.NetworkStatusProvider;

/**
 * OceanRepository is a repository pattern implementation
 */
public class OceanRepository {
    /**
     * Both fields are read directly by OceanSearchOnSubscribe. The network check runs before the
     * service is called.
     */
    public final OceanService service;
    public final NetworkStatusProvider networkStatusProvider;

    /**
     * Constructor.
     *
     * @param service              ocean service instance to be used by current repository
     * @param networkStatusProvider the network status provider
     *                             implementation to be used by current repository
     */
    public OceanRepository(@NonNull OceanService service,
                           @NonNull NetworkStatusProvider networkStatusProvider) {
        this.service = service;
        this.networkStatusProvider = networkStatusProvider;
    }
}
