package com.dravelin.pixaloop.projects.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.dravelin.pixaloop.features.SessionStep;

@Entity
public class SessionStepEntity {
  /**
   * Saved as Gson JSON text and read back in substrings of up to 1000000 characters.
   */
  @ColumnInfo
  public SessionStep step;

  @NonNull
  @ColumnInfo
  public String projectId;

  @ColumnInfo
  public int stepIndex;

  /**
   * Nothing is copied. The step object is stored by reference.
   */
  public SessionStepEntity(final SessionStep stepJson, final String projectId,
                           final int index) {
    step = stepJson;
    this.projectId = projectId;
    stepIndex = index;
  }
}
