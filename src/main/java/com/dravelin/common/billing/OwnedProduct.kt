/*
 * Models an owned product in two forms that share a product id, an ownership source and a purchase
 * source. NonTimed is a data class that takes its ownership source as an argument. Timed carries
 * optional expiration and not-before times in milliseconds and always reports SERVER ownership.
 * Timed is a plain class, so it writes its own equals, hashCode and toString over all five values.
 */
package com.dravelin.common.billing

sealed class OwnedProduct {
    abstract val productId: String
    abstract val ownershipSource: OwnershipSource
    abstract val source: OwnedProductSource

    data class NonTimed(
        override val productId: String,
        override val ownershipSource: OwnershipSource,
        override val source: OwnedProductSource
    ) : OwnedProduct() {
    }

    class Timed(
        override val productId: String,
        override val source: OwnedProductSource,
        val expirationMs: Long?,
        val notBeforeMs: Long?
    ) : OwnedProduct() {
        /**
         * This is fixed rather than passed in, so two Timed values never differ on this field,
         * though equals and hashCode still include it.
         */
        override val ownershipSource: OwnershipSource = OwnershipSource.SERVER

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Timed) return false
            if (productId != other.productId) return false
            if (ownershipSource != other.ownershipSource) return false
            if (source != other.source) return false
            if (expirationMs != other.expirationMs) return false
            if (notBeforeMs != other.notBeforeMs) return false
            return true
        }

        /**
         * This mixes the fields in the same order as equals, multiplying by 31 at each step. A
         * null time adds 0, the same as a time of 0L, since 0L hashes to 0.
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + ownershipSource.hashCode()
            result = 31 * result + source.hashCode()
            result = 31 * result + (expirationMs?.hashCode() ?: 0)
            result = 31 * result + (notBeforeMs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Timed(productId=$productId, ownershipSource=$ownershipSource, source=$source, " +
                "expirationMs=$expirationMs, notBeforeMs=$notBeforeMs)"
        }
    }
}
