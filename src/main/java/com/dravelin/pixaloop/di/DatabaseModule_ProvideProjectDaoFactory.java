/*
 * Derives the ProjectDao binding from the ProjectsDatabase binding by calling projectDao on
 * whatever database the provider yields.
 */
package com.dravelin.pixaloop.di;

import com.dravelin.pixaloop.projects.db.ProjectDao;
import com.dravelin.pixaloop.projects.db.ProjectsDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseModule_ProvideProjectDaoFactory implements Factory<ProjectDao> {
  private final DatabaseModule module;
  private final Provider<ProjectsDatabase> databaseProvider;

  public DatabaseModule_ProvideProjectDaoFactory(DatabaseModule module,
      Provider<ProjectsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProjectDao get() {
    // The database is fetched on each get, so the DAO comes from the database the graph currently
    // supplies.
    return databaseProvider.get().projectDao();
  }
}
