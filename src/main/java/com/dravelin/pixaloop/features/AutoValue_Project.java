/*
 * Immutable value type for a project. It holds an id, the session step the project is on, the
 * current and last step indexes, an image path and a project type. Instances come from the nested
 * Builder. Its setters reject null objects, and its build() refuses to construct until all six
 * values are present. toBuilder() copies an instance back into a Builder for edits. equals and
 * hashCode use the same six values in the same order.
 */
package com.dravelin.pixaloop.features;

import com.dravelin.pixaloop.projects.ProjectType;

import unnamed.Strings;

final class AutoValue_Project extends Project {

  public final String id;

  public final SessionStep currentStep;

  public final int currentStepIndex;

  /**
   * No relation between currentStepIndex and lastStepIndex is checked here; each can hold any int,
   * including negatives.
   */
  public final int lastStepIndex;

  public final String imagePath;

  public final ProjectType projectType;

  public AutoValue_Project(
      String id,
      SessionStep currentStep,
      int currentStepIndex,
      int lastStepIndex,
      String imagePath,
      ProjectType projectType) {
    this.id = id;
    this.currentStep = currentStep;
    this.currentStepIndex = currentStepIndex;
    this.lastStepIndex = lastStepIndex;
    this.imagePath = imagePath;
    this.projectType = projectType;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public SessionStep getCurrentStep() {
    return currentStep;
  }

  @Override
  public int getCurrentStepIndex() {
    return currentStepIndex;
  }

  @Override
  public int getLastStepIndex() {
    return lastStepIndex;
  }

  @Override
  public String getImagePath() {
    return imagePath;
  }

  @Override
  public ProjectType getProjectType() {
    return projectType;
  }

  @Override
  public String toString() {
    return Strings.newBuilder("Project{id=")
        .append(id)
        .append(", currentStep=")
        .append(currentStep)
        .append(", currentStepIndex=")
        .append(currentStepIndex)
        .append(", lastStepIndex=")
        .append(lastStepIndex)
        .append(", imagePath=")
        .append(imagePath)
        .append(", projectType=")
        .append(projectType)
        .append("}")
        .toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Project through its getters. Object fields use equals and are
    // dereferenced directly, relying on build() having rejected nulls.
    if (o instanceof Project) {
      Project that = (Project) o;
      return this.id.equals(that.getId())
          && this.currentStep.equals(that.getCurrentStep())
          && this.currentStepIndex == that.getCurrentStepIndex()
          && this.lastStepIndex == that.getLastStepIndex()
          && this.imagePath.equals(that.getImagePath())
          && this.projectType.equals(that.getProjectType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= currentStep.hashCode();
    h$ *= 1000003;
    // Int fields are mixed in directly by XOR, so an index of 0 leaves the value from the
    // preceding multiply unchanged.
    h$ ^= currentStepIndex;
    h$ *= 1000003;
    h$ ^= lastStepIndex;
    h$ *= 1000003;
    h$ ^= imagePath.hashCode();
    h$ *= 1000003;
    h$ ^= projectType.hashCode();
    return h$;
  }

  @Override
  public Project.Builder toBuilder() {
    return new AutoValue_Project.Builder(this);
  }

  /**
   * Integer fields let null mark an index as unset, since a primitive int could not tell 0 from
   * absent.
   */
  public static final class Builder extends Project.Builder {
    public String id;
    public SessionStep currentStep;
    public Integer currentStepIndex;
    public Integer lastStepIndex;
    public String imagePath;
    public ProjectType projectType;
    public Builder() {
    }
    public Builder(Project source) {
      this.id = source.getId();
      this.currentStep = source.getCurrentStep();
      this.currentStepIndex = source.getCurrentStepIndex();
      this.lastStepIndex = source.getLastStepIndex();
      this.imagePath = source.getImagePath();
      this.projectType = source.getProjectType();
    }
    @Override
    public Project.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Project.Builder setCurrentStep(SessionStep currentStep) {
      if (currentStep == null) {
        throw new NullPointerException("Null currentStep");
      }
      this.currentStep = currentStep;
      return this;
    }
    @Override
    public Project.Builder setCurrentStepIndex(int currentStepIndex) {
      // The parameter is a primitive, so there is no null to check; autoboxing fills the Integer
      // field.
      this.currentStepIndex = currentStepIndex;
      return this;
    }
    @Override
    public Project.Builder setLastStepIndex(int lastStepIndex) {
      this.lastStepIndex = lastStepIndex;
      return this;
    }
    @Override
    public Project.Builder setImagePath(String imagePath) {
      if (imagePath == null) {
        throw new NullPointerException("Null imagePath");
      }
      this.imagePath = imagePath;
      return this;
    }
    @Override
    public Project.Builder setProjectType(ProjectType projectType) {
      if (projectType == null) {
        throw new NullPointerException("Null projectType");
      }
      this.projectType = projectType;
      return this;
    }
    @Override
    public Project build() {
      // Gathers every unset name before throwing. A new Builder with only setId called fails with
      // "Missing required properties: currentStep currentStepIndex lastStepIndex imagePath
      // projectType".
      String missing = "";
      if (this.id == null) {
        missing = " id";
      }
      if (this.currentStep == null) {
        missing = missing + " currentStep";
      }
      if (this.currentStepIndex == null) {
        missing = missing + " currentStepIndex";
      }
      if (this.lastStepIndex == null) {
        missing = missing + " lastStepIndex";
      }
      if (this.imagePath == null) {
        missing = missing + " imagePath";
      }
      if (this.projectType == null) {
        missing = missing + " projectType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Project(
          this.id,
          this.currentStep,
          this.currentStepIndex,
          this.lastStepIndex,
          this.imagePath,
          this.projectType);
    }
  }

}
