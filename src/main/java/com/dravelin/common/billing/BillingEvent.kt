package com.dravelin.common.billing

/** Something that happened in billing (a purchase step, a request's timing), for listeners. */
abstract class BillingEvent
