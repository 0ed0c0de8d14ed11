/*
 * Enum with two constants, Subscription and PackPurchase, holding ordinals 0 and 1.
 */
package com.dravelin.featureAvatar.data;

public enum PaymentType {
  Subscription,
  PackPurchase;

  private PaymentType() {
  }
}
