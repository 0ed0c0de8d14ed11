/*
 * Dagger factory that builds a HelpViewModelFactory from a repository supplied by its provider.
 */
package com.dravelin.pixaloop.help.view;

import com.dravelin.pixaloop.help.repository.HelpItemsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpViewModelFactory_Factory implements Factory<HelpViewModelFactory> {
  /**
   * Queried in get, not in the constructor, so the repository is resolved only when a factory is
   * requested.
   */
  public final Provider<HelpItemsRepository> repositoryProvider;

  public HelpViewModelFactory_Factory(Provider<HelpItemsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Makes a new instance on every call; nothing is cached at this level.
   */
  @Override
  public final HelpViewModelFactory get() {
    return new HelpViewModelFactory(repositoryProvider.get());
  }
}
