/*
 * Message-only internal exception outside the BillingException hierarchy, so it has no code or
 * permanence.
 */
package com.dravelin.common.billing.exceptions

internal class PlannedDowntimeError(msg: String) : Exception(msg)
