/*
 * Populated once in a static initializer with six entries, camera_fx_01 through camera_fx_06;
 * callers only read it.
 */
package com.dravelin.pixaloop.render;

import com.google.common.collect.ImmutableMap;

/**
 * Maps camera FX identifiers to their asset names.
 */
public class CameraFxProvider {
    public static final ImmutableMap<String, String> cameraFxNames;

    static {
        ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
        builder.put("camera_fx_01", "pl_fx01");
        builder.put("camera_fx_02", "pl_fx02");
        builder.put("camera_fx_03", "pl_fx03");
        builder.put("camera_fx_04", "pl_fx04");
        builder.put("camera_fx_05", "pl_fx05");
        builder.put("camera_fx_06", "pl_fx06");
        // buildOrThrow throws IllegalArgumentException on a duplicate key, so a repeated
        // identifier fails class initialization. The map keeps insertion order and rejects
        // modification.
        cameraFxNames = builder.buildOrThrow();
    }
}
