package com.dravelin.common.billing

/** A billing source that can consume the one-time products (packs) the user owns. */
interface OtpConsumer {
    suspend fun consumeOtp()
}
