/*
 * Provides ExportDestinationItemsRepository instances for Dagger injection. create returns one
 * shared factory held by a holder class that loads on first access, and each get call builds a new
 * repository through its no-argument constructor.
 */
package com.dravelin.pixaloop.export;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExportDestinationItemsRepository_Factory implements Factory {
  @Override
  public final Object get() {
    return new ExportDestinationItemsRepository();
  }

  public static ExportDestinationItemsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ExportDestinationItemsRepository_Factory INSTANCE = new ExportDestinationItemsRepository_Factory();
  }
}
