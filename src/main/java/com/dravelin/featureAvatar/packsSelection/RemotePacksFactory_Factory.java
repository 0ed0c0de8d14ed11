/*
 * Implements Dagger's untyped Factory interface, annotated with Dagger's generated-code marker
 * plus qualifier and scope metadata.
 */
package com.dravelin.featureAvatar.packsSelection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemotePacksFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
