/*
 * Dagger Factory with empty qualifier and scope metadata; implementing the raw Factory type means
 * get() hands back untyped Object.
 */
package com.dravelin.featureReportContent.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReportContentAnalytics_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
