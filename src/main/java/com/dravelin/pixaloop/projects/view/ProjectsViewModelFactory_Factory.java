/*
 * Declares a raw Dagger Factory whose scope and qualifier metadata annotations carry no values;
 * its single get method takes no dependencies.
 */
package com.dravelin.pixaloop.projects.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProjectsViewModelFactory_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }

}
