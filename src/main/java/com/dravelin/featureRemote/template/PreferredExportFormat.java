/*
 * Export format preference: none set, or PNG.
 */
package com.dravelin.featureRemote.template;

public enum PreferredExportFormat {
  NONE,
  PNG;

  private PreferredExportFormat() {
  }
}
