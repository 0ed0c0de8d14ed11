/*
 * Groups a list of names with ordered maps of texture bindings and integer uniforms, both keyed by
 * string; LinkedHashMap keeps insertion order when iterating.
 */
package com.dravelin.common.video_engine.drawers;

import com.dravelin.common.render.gpu.Texture;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ShaderAttributes {
    @NotNull
    public final ArrayList<Object> names;
    @NotNull
    public final LinkedHashMap<String, Texture> bindings;
    @NotNull
    public final LinkedHashMap<String, Integer> uniforms;

    public ShaderAttributes() {
       names = new ArrayList<>();
       bindings = new LinkedHashMap<>();
       uniforms = new LinkedHashMap<>();
    }

    /**
     * Empties all three collections, so one instance can be reused.
     */
    public final void clear() {
        this.names.clear();
        this.bindings.clear();
        this.uniforms.clear();
    }
}
