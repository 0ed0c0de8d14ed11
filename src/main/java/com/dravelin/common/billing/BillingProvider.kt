package com.dravelin.common.billing

/** The store or payment service behind a billing event. */
enum class BillingProvider
