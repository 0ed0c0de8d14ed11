/*
 * Mutable holder for one list and two insertion-ordered maps from names to Texture. They are
 * reachable as public fields and through positional component accessors, and clear() empties all
 * three at once.
 */
package com.dravelin.libRender.util;

import com.dravelin.common.render.gpu.Texture;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class ShaderAttributes {
    @NotNull
    public final ArrayList<Object> attributeList = new ArrayList<>();
    @NotNull
    public final LinkedHashMap<String, Texture> attributeValues = new LinkedHashMap<>();
    @NotNull
    public final LinkedHashMap<String, Texture> attributeTypes = new LinkedHashMap<>();

    /**
     * component1 to component3 return the live collections, not copies, so any change made through
     * them changes this object.
     */
    public final ArrayList<Object> component1() {
        return attributeList;
    }

    public final LinkedHashMap<String, Texture> component2() {
        return attributeValues;
    }

    public final LinkedHashMap<String, Texture> component3() {
        return attributeTypes;
    }

    /**
     * Empties all three collections so a reused instance starts blank. The collections themselves
     * are kept, so references taken earlier stay valid.
     */
    public final void clear() {
        this.attributeList.clear();
        this.attributeValues.clear();
        this.attributeTypes.clear();
    }
}
