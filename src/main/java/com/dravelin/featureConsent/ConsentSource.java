/*
 * Places a consent request can come from, each holding a fixed analyticsName that need not match
 * the constant's name; for example, FACE_SWITCH holds faceswap.
 */
package com.dravelin.featureConsent;

import org.jetbrains.annotations.NotNull;

public enum ConsentSource {
  FIRST_LAUNCH("first_launch"),
  TEXT_TO_IMAGE("tti_2"),
  FACE_SWITCH("faceswap"),
  AVATARS("avatars"),
  PRIVACY_SETTINGS("backstage");

  @NotNull
  public final String analyticsName;

  private ConsentSource(String analyticsName) {
    this.analyticsName = analyticsName;
  }
}
