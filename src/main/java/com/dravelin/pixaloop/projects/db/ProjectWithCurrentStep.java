package com.dravelin.pixaloop.projects.db;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;

/**
 * Result of a joint query between the project object and the project asset path.
 */
public class ProjectWithCurrentStep {
  @ColumnInfo
  public String projectId;

  /**
   * Not a database column. getProjectWithCurrentStep never fills it, so it stays null there.
   */
  @Ignore
  @ColumnInfo
  public SessionStep currentStep;

  @ColumnInfo
  public int currentStepIndex;

  @ColumnInfo
  public int lastStepIndex;

  /**
   * Comes from asset_info.path through an inner join.
   */
  @ColumnInfo
  public String imagePath;

  @ColumnInfo
  public ProjectType projectType;
}
