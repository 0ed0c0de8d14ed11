/*
 * Click handler for each sound item that always returns an empty Optional, so clicking a sound by
 * itself yields no session step.
 */
package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import java.util.Optional;

class AmbienceFeatureTree$3 implements FeatureItem.ItemClickedHandler {
    public AmbienceFeatureTree$3() {}

    @Override
    public final Optional<SessionStep> handleClick(String str, SessionState sessionState, Resources resources) {
        return Optional.empty();
    }
}
