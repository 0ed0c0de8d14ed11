/*
 * Marks one sound item dirty when the session's audio model holds an item with its name, whatever
 * that item's volume is.
 */
package com.dravelin.pixaloop.features;

class AmbienceFeatureTree$5 implements FeatureItem.DisplayDirtyDotProvider {
    public final String name;

    public AmbienceFeatureTree$5(String name) {
        this.name = name;
    }

    @Override
    public final boolean isDirty(SessionState sessionState) {
        return sessionState.getAudioModel().findItem(this.name) != null;
    }
}
