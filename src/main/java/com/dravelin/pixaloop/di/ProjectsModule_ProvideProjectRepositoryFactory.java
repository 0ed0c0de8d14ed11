/*
 * Backs the ProjectRepository binding by resolving the database, DAO and Context providers and
 * passing them to provideProjectRepository on the module instance it holds.
 */
package com.dravelin.pixaloop.di;

import android.content.Context;

import com.dravelin.pixaloop.projects.db.ProjectDao;
import com.dravelin.pixaloop.projects.db.ProjectsDatabase;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsModule_ProvideProjectRepositoryFactory implements Factory<ProjectRepository> {
  /**
   * An instance method is called on this module, unlike the static ActivityModule calls in this
   * package, so a module object must be supplied at construction.
   */
  private final ProjectsModule module;
  private final Provider<ProjectsDatabase> databaseProvider;
  private final Provider<ProjectDao> projectDaoProvider;
  private final Provider<Context> contextProvider;

  public ProjectsModule_ProvideProjectRepositoryFactory(ProjectsModule module,
      Provider<ProjectsDatabase> databaseProvider, Provider<ProjectDao> projectDaoProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.projectDaoProvider = projectDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProjectRepository get() {
    // The providers resolve in argument order: database, then DAO, then Context.
    return module.provideProjectRepository(databaseProvider.get(), projectDaoProvider.get(),
        contextProvider.get());
  }
}
