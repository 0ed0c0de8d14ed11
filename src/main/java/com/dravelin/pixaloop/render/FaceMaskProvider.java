/*
 * Closable provider with a nested AutoValue FaceMask type whose close calls updateFaceMask first.
 * The closed flag permits close only once, since a second call fails Preconditions.checkArgument
 * with IllegalArgumentException.
 */
package com.dravelin.pixaloop.render;

import com.google.auto.value.AutoValue;
import com.google.common.base.Preconditions;

public class FaceMaskProvider implements AutoCloseable {
    public boolean closed;

    @Override
    public final synchronized void close() {
        Preconditions.checkArgument(!closed);
        closed = true;
        throw null;
    }

    @AutoValue
    public abstract static class FaceMask implements AutoCloseable {

        @Override
        public final void close() {
            updateFaceMask();
            throw null;
        }

        public abstract void updateFaceBox();

        public abstract void updateFaceMask();
    }
}
