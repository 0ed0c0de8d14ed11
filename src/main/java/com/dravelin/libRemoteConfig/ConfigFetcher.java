package com.dravelin.libRemoteConfig;

import androidx.work.Operation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fetches and reads remote config files.
 */
public interface ConfigFetcher {

    /**
     * Reads a config value.
     * @param file the config file to read
     * @return the config value, or null
     */
    @Nullable
    String readConfigValue(@NotNull ConfigFile file);

    /**
     * Observes changes to the given config file.
     */
    @NotNull Flow<ConfigFile> observeConfig(@NotNull ConfigFile file);

    /**
     * Starts a fetch of the given config file.
     *
     * @param configFile Config file to fetch.
     * @param fetchFromNetwork Whether to start a new fetch from the network.
     */
    @NotNull Operation fetchConfig(@NotNull ConfigFile configFile, boolean fetchFromNetwork);

    /**
     * Checks whether the given config file is available.
     * @return true if the config is available
     */
    boolean isConfigAvailable(@NotNull ConfigFile file);

    /**
     * Clears the cached config files.
     */
    void clearCache();

}
