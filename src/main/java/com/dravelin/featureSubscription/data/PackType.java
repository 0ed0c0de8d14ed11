/*
 * Three pack sizes whose ordinals are Small 0, Medium 1 and Large 2.
 */
package com.dravelin.featureSubscription.data;

public enum PackType {
  Small,
  Medium,
  Large,
}
