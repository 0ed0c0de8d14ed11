/*
 * Implements Dagger's Factory interface, whose get method is called by a component to obtain the
 * object it provides.
 */
package com.dravelin.featureYouniverse.ui.showAvatar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class YouniverseImageViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
