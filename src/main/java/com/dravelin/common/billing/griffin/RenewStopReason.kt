package com.dravelin.common.billing.griffin

/**
 * Why a web subscription stops renewing (PaymentDetails.renewStopReason). Values this build does
 * not know decode as UNKNOWN (GriffinServiceManagerFactory's Moshi).
 */
enum class RenewStopReason {
    UNKNOWN,
}
