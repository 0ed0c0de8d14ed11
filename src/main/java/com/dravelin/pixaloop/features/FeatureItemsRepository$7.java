/*
 * Shows the dirty dot whenever the sky model reports itself as dirty.
 */
package com.dravelin.pixaloop.features;

class FeatureItemsRepository$7 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$7() {}

    @Override
    public boolean shouldDisplayDirtyDot(final SessionState sessionState) {
        return sessionState.getSkyModel().isDirty();
    }
}
