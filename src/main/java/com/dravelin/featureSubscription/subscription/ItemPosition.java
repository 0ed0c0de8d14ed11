/*
 * Three positions whose ordinals are First 0, Second 1 and Third 2.
 */
package com.dravelin.featureSubscription.subscription;

public enum ItemPosition {
  First,
  Second,
  Third,
}
