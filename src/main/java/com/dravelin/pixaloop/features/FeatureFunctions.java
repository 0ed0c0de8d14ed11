package com.dravelin.pixaloop.features;

import com.dravelin.pixaloop.billing.PremiumStatus;

import io.reactivex.functions.Function;

import java.util.Optional;

/**
 * Functions the projects screen maps its streams with.
 */
public final class FeatureFunctions {
    private FeatureFunctions() {}

    /**
     * Whether the premium status asks for a verification retry. The status knows only premium and
     * not premium, both verified, so none does.
     */
    public static final Function<PremiumStatus, Boolean> PREMIUM_STATUS = status -> Boolean.FALSE;

    /** A lookup that failed finds nothing. */
    public static final Function<Throwable, Optional<String>> ON_ERROR_FALLBACK = error -> Optional.empty();
}
