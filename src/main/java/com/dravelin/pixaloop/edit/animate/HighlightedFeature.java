package com.dravelin.pixaloop.edit.animate;

import java.util.EnumSet;

/**
 * A feature id for a different part of graphic ui view.
 * shown in different state of UI
 */

public enum HighlightedFeature {
    NONE,
    PATH,
    ANCHOR,
    GEOMETRIC;

    /**
     * EnumSet is mutable, so any change here is seen by every reader.
     */
    public static final EnumSet<HighlightedFeature> allFeatures =
            EnumSet.allOf(HighlightedFeature.class);
}
