package com.dravelin.featureYouniverse.data;

/**
 * How are the paid items being paid for.
 */
public enum PaymentType {
    /**
     * Declaration order fixes ordinal(), so reordering these constants changes their ordinals.
     */
    Subscription,
    PackPurchase
}
