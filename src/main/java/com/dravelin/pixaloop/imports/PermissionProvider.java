/*
 * Supplies, through a companion singleton, the permission names to request. The list is picked
 * once, when the class loads, according to the device's Android version.
 */
package com.dravelin.pixaloop.imports;

import android.os.Build;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface PermissionProvider {

    final class Companion {
        public static final PermissionProvider.Companion INSTANCE = new PermissionProvider.Companion();

        @NotNull
        public static final List<String> permissions;

        static {
            // Examples: API 33 and above gets the three READ_MEDIA permissions. API 29 to 32 gets
            // only READ_EXTERNAL_STORAGE. API 28 and below gets both write and read external
            // storage.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                permissions = CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"});
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                permissions = CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
            } else {
                permissions = CollectionsKt.listOf(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            }

        }
    }

    /**
     * As an interface field this is implicitly public static final, and it points at the same
     * Companion INSTANCE.
     */
    @NotNull
    PermissionProvider.Companion companion = PermissionProvider.Companion.INSTANCE;
}
