/*
 * Pairs each query parameter with the short key it is written under in request URLs, held in
 * queryKey.
 */
package com.dravelin.featurePrint.zazzle.network;

import org.jetbrains.annotations.NotNull;

/**
 * Package-private, so only code in the network package can reach these keys.
 */
enum ParameterKey {
  ACTIVITY_TYPE("ax"),
  CATEGORY_ID("cg"),
  STORE_ID("sr"),
  EDITABLE("ed"),
  REFERRAL_ID("rf"),
  SMART_RESIZING("t__smart"),
  COVER_IMAGE_ID("t_coverimage_iid"),
  TRACKING_ID("tc");

  /**
   * The URL carries this string, not the constant's name; CATEGORY_ID, for example, appears as cg.
   */
  @NotNull
  public final String queryKey;

  private ParameterKey(String queryKey) {
    this.queryKey = queryKey;
  }
}
