package com.dravelin.videoleap.models.userInput.serializer;

import com.dravelin.common.storage.StorageType;

import org.jetbrains.annotations.NotNull;

enum StorageTypeSurrogate {
    APPLICATION_ASSET(StorageType.APPLICATION_ASSET),
    INTERNAL_STORAGE(StorageType.INTERNAL_STORAGE);

    /**
     * Set once in the constructor, this field is how a surrogate converts back to its StorageType.
     */
    @NotNull public final StorageType storageType;

    StorageTypeSurrogate(@NotNull StorageType storageType) {
        this.storageType = storageType;
    }

    public static final class Companion {

        public static final class WhenMappings {
            public static final int[] $EnumSwitchMapping$0;

            static {
                // Slots 0 and 1 get the case numbers 1 and 2, and any further StorageType slot
                // stays zero.
                int[] mapping = new int[StorageType.values().length];
                try {
                    mapping[0] = 1;
                } catch (NoSuchFieldError e) {
                }
                try {
                    mapping[1] = 2;
                } catch (NoSuchFieldError e) {
                }
                $EnumSwitchMapping$0 = mapping;
            }
        }
    }
}
