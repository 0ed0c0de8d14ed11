/*
 * Three subscription periods, each mapped one-to-one to a BillingPeriod from the billing library.
 */
package com.dravelin.featureSubscription.subscription;

import com.dravelin.libBilling.BillingPeriod;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum OfferType {
  Weekly,
  Yearly,
  Monthly;

  @NotNull
  public final BillingPeriod toBillingPeriod() {
    BillingPeriod period;
    // The switch keys on ordinal, so reordering the constants would change the mapping. For
    // example, Yearly has ordinal 1 and yields YEARLY. With three constants, the default branch
    // cannot be reached.
    switch (this.ordinal()) {
      case 0:
        period = BillingPeriod.WEEKLY;
        break;
      case 1:
        period = BillingPeriod.YEARLY;
        break;
      case 2:
        period = BillingPeriod.MONTHLY;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return period;
  }
}
