/*
 * Room entity for one stored session step of a project: the step itself, serialised to JSON in the
 * session_step column, plus its owning project id and its position.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.dravelin.pixaloop.features.SessionStep;

/**
 * The key is (project_id, step_index), so a project holds at most one step per index and an OR
 * REPLACE insert overwrites it.
 */
@Entity(tableName = SessionStepEntity.TABLE_NAME,
    primaryKeys = {SessionStepEntity.ID_PROJECT_COLUMN, SessionStepEntity.INDEX_COLUMN})
public class SessionStepEntity {
  public static final String TABLE_NAME = "session_step";
  public static final String STEP_COLUMN = "session_step";
  public static final String ID_PROJECT_COLUMN = "project_id";
  public static final String INDEX_COLUMN = "step_index";

  @ColumnInfo
  public SessionStep step;

  @NonNull
  @ColumnInfo
  public String projectId;

  @ColumnInfo
  public int stepIndex;

  public SessionStepEntity(final SessionStep stepJson, final String projectId,
                           final int index) {
    step = stepJson;
    this.projectId = projectId;
    stepIndex = index;
  }
}
