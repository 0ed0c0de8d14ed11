package com.dravelin.common.billing

/** Marks an Int that holds a Play Billing response code (BillingClient.BillingResponseCode). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class BillingResponseCode
