/*
 * Holds RxJava mapping functions that turn database rows into model values. A joined project row
 * becomes a Project, and a step row yields the step it stores.
 */
package com.dravelin.pixaloop.features;

import com.dravelin.pixaloop.projects.db.ProjectWithCurrentStep;
import com.dravelin.pixaloop.projects.db.SessionStepEntity;

import io.reactivex.functions.Function;

/**
 * Turns rows of the projects database into the library's project model.
 */
public final class ProjectMappers {
  private ProjectMappers() {}

  /**
   * Copies the row's fields one to one into the builder, setting all six properties before build.
   */
  public static final Function<ProjectWithCurrentStep, Project> TO_PROJECT =
      row -> Project.builder()
          .setId(row.projectId)
          .setCurrentStep(row.currentStep)
          .setCurrentStepIndex(row.currentStepIndex)
          .setLastStepIndex(row.lastStepIndex)
          .setImagePath(row.imagePath)
          .setProjectType(row.projectType)
          .build();

  /**
   * Hands back the row's stored step object itself; no new step is built.
   */
  public static final Function<SessionStepEntity, SessionStep> TO_SESSION_STEP = row -> row.step;
}
