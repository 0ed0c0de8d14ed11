/*
 * Dagger Factory type declared for DrawableImageDrawer, exposing it through the javax.inject
 * Provider get method.
 */
package com.dravelin.common.video_engine.drawers;

import dagger.internal.Factory;

public final class DrawableImageDrawer_Factory implements Factory<DrawableImageDrawer> {
    @Override // javax.inject.Provider
    public DrawableImageDrawer get() {
        throw null;
    }

}
