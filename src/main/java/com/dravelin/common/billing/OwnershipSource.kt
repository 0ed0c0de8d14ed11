package com.dravelin.common.billing

/**
 * Timed products always report SERVER; NonTimed products may carry any of these.
 */
enum class OwnershipSource {
    /**
     * Purchase ownership was validated on the device
     */
    PAYMENT_SDK,
    /**
     * Purchase ownership was validated on the server
     */
    SERVER,
    /**
     * Purchase ownership was granted from a grace period
     */
    GRACE_PERIOD
}
