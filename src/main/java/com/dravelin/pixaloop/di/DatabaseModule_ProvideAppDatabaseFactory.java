/*
 * Serves the ProjectsDatabase stored in DatabaseModule's database field; get reads that field on
 * each call and creates no database itself.
 */
package com.dravelin.pixaloop.di;

import com.dravelin.pixaloop.projects.db.ProjectsDatabase;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<ProjectsDatabase> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public ProjectsDatabase get() {
    return module.database;
  }
}
