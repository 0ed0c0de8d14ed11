/*
 * Singleton holding four edge margins, shared through Dagger injection.
 */
package com.dravelin.libFocus.margins;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class MarginsState {
    public float left;
    public float top;
    public float right;
    public float bottom;

    @Inject
    public MarginsState() {
    }

    /**
     * Only strictly positive values count. For example, left=0 and top=-5 with the other two edges
     * at zero gives false, and NaN compares false.
     */
    public final boolean hasMargins() {
        return this.left > 0.0f || this.top > 0.0f || this.right > 0.0f || this.bottom > 0.0f;
    }
}
