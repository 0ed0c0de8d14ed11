package com.dravelin.common.storage;

/** Where the file of a {@link FilePath} lies: among the app's assets, or under a folder of its own storage. */
public enum StorageType {
    APPLICATION_ASSET,
    INTERNAL_STORAGE;

    // Other names the callers use for the same two places.
    public static final StorageType ASSETS = APPLICATION_ASSET;
    public static final StorageType ASSETS_FOLDER = APPLICATION_ASSET;
    public static final StorageType FILE_DISK = INTERNAL_STORAGE;
    public static final StorageType FILE_SYSTEM = INTERNAL_STORAGE;
}
