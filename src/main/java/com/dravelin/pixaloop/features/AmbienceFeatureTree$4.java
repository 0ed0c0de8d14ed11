/*
 * Marks the ambient sound root dirty whenever the session's audio model differs from an empty one,
 * and throws on a null model.
 */
package com.dravelin.pixaloop.features;

import java.util.Objects;

class AmbienceFeatureTree$4 implements FeatureItem.DisplayDirtyDotProvider {
    public AmbienceFeatureTree$4() {}

    @Override
    public final boolean isDirty(SessionState sessionState) {
        AudioModel audioModel = sessionState.getAudioModel();
        Objects.requireNonNull(audioModel);
        return !audioModel.equals(AudioModel.builder().build());
    }
}
