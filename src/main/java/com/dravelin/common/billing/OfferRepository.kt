package com.dravelin.common.billing

/**
 * A null result means the id has not been seen before, so callers need a fallback.
 */
public interface OfferRepository {
    /**
     * Returns the previously seen offer with the given id, or null if none is found.
     */
    public fun findOffer(offerId: String): Offer?

    public companion object
}
