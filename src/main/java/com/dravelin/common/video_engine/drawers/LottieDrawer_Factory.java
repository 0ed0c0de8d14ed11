/*
 * Dagger Provider that builds a new LottieDrawer on each get call; the nested InstanceHolder class
 * is empty.
 */
package com.dravelin.common.video_engine.drawers;

import dagger.internal.Factory;

public final class LottieDrawer_Factory implements Factory<LottieDrawer> {
    @Override // javax.inject.Provider
    public LottieDrawer get() {
        return new LottieDrawer();
    }

    public static final class InstanceHolder {
    }
}
