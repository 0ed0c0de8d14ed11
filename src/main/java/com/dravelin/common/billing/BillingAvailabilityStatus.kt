package com.dravelin.common.billing

/** Whether the store can sell subscriptions on this device. */
enum class BillingAvailabilityStatus {
    AVAILABLE,
    UNAVAILABLE,
    UNKNOWN,
}
