/*
 * Holds one saved project: its id, the photo path, its type, the session step it is on, and the
 * current and last step indexes. Values are fixed once built, and toBuilder gives a copy to
 * change.
 */
package com.dravelin.pixaloop.features;

import com.dravelin.pixaloop.projects.ProjectType;

/**
 * Immutable value; AutoValue_Project is its implementation.
 */
public abstract class Project {
  /**
   * Presets nothing, so every property comes from the caller, as ProjectMappers does from a
   * database row.
   */
  public static Builder builder() {
    return new AutoValue_Project.Builder();
  }

  public abstract String getId();
  public abstract SessionStep getCurrentStep();
  public abstract int getCurrentStepIndex();
  public abstract int getLastStepIndex();
  public abstract String getImagePath();
  public abstract ProjectType getProjectType();
  public abstract Project.Builder toBuilder();

  public abstract static class Builder {
    public abstract Project.Builder setId(String id);
    public abstract Project.Builder setCurrentStep(SessionStep currentStep);
    public abstract Project.Builder setCurrentStepIndex(int currentStepIndex);
    public abstract Project.Builder setLastStepIndex(int lastStepIndex);
    public abstract Project.Builder setImagePath(String imagePath);
    public abstract Project.Builder setProjectType(ProjectType projectType);
    public abstract Project build();
  }
}
