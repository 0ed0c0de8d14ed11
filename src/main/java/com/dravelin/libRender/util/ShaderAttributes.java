package com.dravelin.libRender.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Three parallel collections that describe shader attributes. They must be emptied together.
 */
public final class ShaderAttributes {
    @NotNull
    public final ArrayList attributeList = new ArrayList<>();
    @NotNull
    public final LinkedHashMap attributeValues = new LinkedHashMap<>();
    @NotNull
    public final LinkedHashMap attributeTypes = new LinkedHashMap<>();

    /**
     * This empties all three at once, so the list, values and types never disagree afterwards.
     */
    public final void clear() {
        this.attributeList.clear();
        this.attributeValues.clear();
        this.attributeTypes.clear();
    }
}
