/*
 * Room entity for the project table: one row per project, keyed by projectId. It holds the current
 * and last step indices, an optional title, a creation date and a required project type. The DAO
 * writes it through its insertion adapter and rebuilds it in getProject.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dravelin.pixaloop.projects.ProjectType;

import java.util.Date;

/**
 * A container class for the project information that is saved in the database.
 */
@Entity(tableName = ProjectEntity.TABLE_NAME)
public class ProjectEntity {
  public static final String TABLE_NAME = "project";
  public static final String ID_COLUMN = "project_id";
  public static final String CURRENT_STEP_COLUMN = "current_step_index";
  public static final String LAST_STEP_COLUMN = "last_step_index";
  /**
   * VERSION_COLUMN is an alias, so any query built with it reads last_step_index.
   */
  public static final String VERSION_COLUMN = LAST_STEP_COLUMN;
  public static final String TITLE_COLUMN = "title";
  public static final String PROJECT_TYPE = "project_type";

  /**
   * Unique identifier of the project.
   */
  @NonNull
  @ColumnInfo(name = ID_COLUMN)
  @PrimaryKey
  public String projectId;

  @ColumnInfo(name = CURRENT_STEP_COLUMN)
  public int currentStepIndex;

  @ColumnInfo(name = LAST_STEP_COLUMN)
  public int lastStepIndex;

  @ColumnInfo(name = TITLE_COLUMN)
  public String title;

  @ColumnInfo
  public Date creationDate;

  @NonNull
  @ColumnInfo(name = PROJECT_TYPE)
  public ProjectType projectType;

  /**
   * title is not taken here, so a new entity starts with a null title; getProject assigns it after
   * construction.
   */
  public ProjectEntity(@NonNull final String projectId,
                       final int currentStepIndex,
                       final int lastStepIndex,
                       final Date creationDate,
                       @NonNull final ProjectType projectType)
  {
    this.projectId = projectId;
    this.currentStepIndex = currentStepIndex;
    this.lastStepIndex = lastStepIndex;
    this.creationDate = creationDate;
    this.projectType = projectType;
  }
}
