/*
 * Declares how a ProjectRepository is built from the projects database, its DAO and a Context.
 */
package com.dravelin.pixaloop.di;

import android.content.Context;

import com.dravelin.pixaloop.projects.db.ProjectDao;
import com.dravelin.pixaloop.projects.db.ProjectsDatabase;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class ProjectsModule {
  @Provides
  public ProjectRepository provideProjectRepository(ProjectsDatabase database, ProjectDao projectDao,
      Context context) {
    // This @Provides method carries no scope annotation, so each request builds a new repository.
    return new ProjectRepository(database, projectDao, context);
  }
}
