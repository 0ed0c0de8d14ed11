/*
 * Access levels for a result: free, or free with a watermark.
 */
package com.dravelin.featureRemote.template;

public enum PermissionLevel {
  FREE,
  FREE_WITH_WATERMARK;

  private PermissionLevel() {
  }
}
