package com.dravelin.common.storage;

import java.io.File;
import java.util.Objects;

/**
 * A file named by its path relative to the root of its storage: the assets root, or the folder
 * that holds the app's files of that kind (given by the caller when the file is opened).
 */
public final class FilePath {
    private final String path;
    private final StorageType storageType;

    private FilePath(String path, StorageType storageType) {
        this.path = Objects.requireNonNull(path, "Null path");
        this.storageType = Objects.requireNonNull(storageType, "Null storageType");
    }

    public static FilePath create(String path, StorageType storageType) {
        return new FilePath(path, storageType);
    }

    public static FilePath of(String path, StorageType storageType) {
        return new FilePath(path, storageType);
    }

    public static FilePath from(String path, StorageType storageType) {
        return new FilePath(path, storageType);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String relativePath() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public StorageType storageType() {
        return storageType;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    /** The path of the file under {@code folder}, the folder that holds the files of its storage. */
    public String absolutePath(File folder) {
        return new File(folder, path).getAbsolutePath();
    }

    public String absoluteURI(File folder) {
        return absolutePath(folder);
    }

    public String asString() {
        return toString();
    }

    public String toReadOnlyString() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilePath && path.equals(((FilePath) o).path)
                && storageType == ((FilePath) o).storageType;
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + storageType.hashCode();
    }

    @Override
    public String toString() {
        return "FilePath{path=" + path + ", storageType=" + storageType + "}";
    }

    public static final class Builder {
        private String fileName;
        private StorageType storageType;

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setStorageType(StorageType storageType) {
            this.storageType = storageType;
            return this;
        }

        public FilePath build() {
            return new FilePath(fileName, storageType);
        }
    }
}
