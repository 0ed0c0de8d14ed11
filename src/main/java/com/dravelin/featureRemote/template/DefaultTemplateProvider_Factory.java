/*
 * Dagger factory whose get() builds a new DefaultTemplateProvider on every call, with no caching,
 * since the provider takes no dependencies.
 */
package com.dravelin.featureRemote.template;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultTemplateProvider_Factory implements Factory {
  @Override
  public Object get() {
    return new DefaultTemplateProvider();
  }

  public static final class InstanceHolder {
  }
}
