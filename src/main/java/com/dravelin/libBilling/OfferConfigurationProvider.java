/*
 * Contract returning a non-null VIP offer configuration, either the default one or one picked by
 * the trial and subscription flags.
 */
package com.dravelin.libBilling;

import org.jetbrains.annotations.NotNull;

public interface OfferConfigurationProvider {
    @NotNull
    VipOfferConfiguration getDefaultOffer();

    @NotNull
    VipOfferConfiguration getOfferConfiguration(boolean withTrial, boolean withSubscription);
}
