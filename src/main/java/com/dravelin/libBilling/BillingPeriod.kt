package com.dravelin.libBilling

import java.time.Period

/** How often a subscription renews. */
enum class BillingPeriod(val period: Period) {
    WEEKLY(Period.ofWeeks(1)),
    MONTHLY(Period.ofMonths(1)),
    YEARLY(Period.ofYears(1)),
}
