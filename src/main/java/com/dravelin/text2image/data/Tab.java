/*
 * Enumerates the selectable tabs, each pairing an optional analytics event name with a required
 * route string; only NONE has no event name.
 */
package com.dravelin.text2image.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum Tab {
    NONE(null, "none"),
    FACES("add_character", "characterSelection"),
    STYLES("styles", "styles"),
    ASPECTS("dimensions", "dimensions"),
    ;

    /**
     * Null for NONE, so any reader must handle a missing event before logging it.
     */
    @Nullable
    public final String analyticsEvent;
    @NotNull
    public final String route;

    Tab(String analyticsEvent, String route) {
        this.analyticsEvent = analyticsEvent;
        this.route = route;
    }

    public static final class Companion {
    }
}
