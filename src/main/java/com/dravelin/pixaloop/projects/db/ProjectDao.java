/*
 * Declares the Room queries for projects, their session steps and asset info. Step JSON is stored
 * in one text column and read back through getStepJsonChunk in slices of 1000000 characters.
 * loadSessionStep joins those slices and converts them with TypeConverters.stringToSessionStep,
 * and loadProjectWithCurrentStep pairs the project row from the composite query with the step at
 * its current index. Renaming, the project list and asset info return RxJava types, while the
 * other methods run synchronously on the caller's thread.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.dravelin.pixaloop.features.SessionStep;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface ProjectDao {
  @Query("SELECT * FROM "+ProjectEntity.TABLE_NAME+" WHERE " +
      ProjectEntity.ID_COLUMN+"=:id")
  ProjectEntity getProject(String id);

  @Query("SELECT * FROM "+CompositeQueries.PROJECT_AND_CURRENT_STEP_QUERY)
  ProjectWithCurrentStep getProjectWithCurrentStep(String id);

  /**
   * Runs as one Room transaction, so the project row and the step slices it reads come from the
   * same database state; currentStep is assigned here from the separately loaded step.
   */
  @Transaction
  default ProjectWithCurrentStep loadProjectWithCurrentStep(String projectId) {
    ProjectWithCurrentStep project = getProjectWithCurrentStep(projectId);
    project.currentStep = loadSessionStep(projectId, project.currentStepIndex).step;
    return project;
  }

  /**
   * Reads the current step index from the project table through the step index column name, which
   * updateCurrentStep also writes on this table.
   */
  @Query("SELECT "+SessionStepEntity.INDEX_COLUMN+" FROM "+ProjectEntity.TABLE_NAME+
      " WHERE "+ProjectEntity.ID_COLUMN+"=:id")
  int getCurrentStepIndex(String id);

  @Query("SELECT "+ProjectEntity.VERSION_COLUMN+" FROM "+ProjectEntity.TABLE_NAME +
      " WHERE "+ProjectEntity.ID_COLUMN+"=:id")
  int getProjectVersion(String id);

  /**
   * OR ABORT rolls back just this statement on a constraint violation, and the Completable then
   * signals the error.
   */
  @Query("UPDATE OR ABORT "+ProjectEntity.TABLE_NAME+" SET "+
      ProjectEntity.TITLE_COLUMN+"=:name WHERE "+ProjectEntity.ID_COLUMN+"=:projectId")
  Completable updateProjectName(String projectId, String name);

  @Insert
  void insertProject(ProjectEntity project);

  @Query("SELECT * FROM "+CompositeQueries.PROJECT_INFOS_QUERY)
  Flowable<List<ProjectInfo>> getAllProjectInfos();

  @Insert
  void insertAssetInfo(AssetInfoEntity assetInfo);

  @Query("SELECT * FROM "+AssetInfoEntity.TABLE_NAME +
      " WHERE "+AssetInfoEntity.ID_PROJECT_COLUMN+"=:id")
  Single<AssetInfoEntity> getAssetInfo(String id);

  /**
   * Despite its name, copies every session step of the project assetId to the project projectId
   * (the asset table keeps no size); returns the last row id inserted.
   */
  @Query("INSERT INTO "+SessionStepEntity.TABLE_NAME+" ("+SessionStepEntity.STEP_COLUMN+", "+
      SessionStepEntity.ID_PROJECT_COLUMN+", "+SessionStepEntity.INDEX_COLUMN+") SELECT "+
      SessionStepEntity.STEP_COLUMN+", :projectId, "+SessionStepEntity.INDEX_COLUMN+" FROM "+
      SessionStepEntity.TABLE_NAME+" WHERE "+SessionStepEntity.ID_PROJECT_COLUMN+"=:assetId")
  long getAssetSize(String assetId, String projectId);

  @Insert
  void insertSessionStep(SessionStepEntity sessionStepEntity);

  @Query("DELETE FROM "+ProjectEntity.TABLE_NAME+" WHERE "+ProjectEntity.ID_COLUMN+"=:projectId")
  int deleteProject(String projectId);

  @Query("DELETE FROM "+SessionStepEntity.TABLE_NAME+" WHERE "+SessionStepEntity.ID_PROJECT_COLUMN+"=:projectId")
  int deleteAllProjectSteps(String projectId);

  /**
   * Reads the step JSON in chunks of 1000000 characters and joins them, since a single read of
   * the whole field may be too large.
   */
  @Transaction
  default SessionStepEntity loadSessionStep(String projectId, int stepIndex) {
    StringBuilder stepJsonBuilder = new StringBuilder();
    boolean reachedEnd = false;
    int chunkIndex = 0;
    while (!reachedEnd) {
      reachedEnd = true;
      // SQL SUBSTR is 1-based, so slice k starts at 1 + k*1000000. A 2500000-character step reads
      // slices of 1000000, 1000000 and 500000 characters, and the short last slice ends the loop.
      String jsonChunk = getStepJsonChunk(
          1 + chunkIndex * 1000000, projectId, stepIndex);
      // Null means no matching row, because the query skips empty slices. A slice of exactly
      // 1000000 characters still triggers one more read, which returns null when the text ends
      // there.
      if (jsonChunk != null) {
        if (jsonChunk.length() >= 1000000) {
          reachedEnd = false;
        }
        ++chunkIndex;
        stepJsonBuilder.append(jsonChunk);
      }
    }
    // No row, or no text, for this project and step index yields null rather than a step.
    if (stepJsonBuilder.length() == 0) {
      return null;
    }

    final SessionStep sessionStep =
        TypeConverters.stringToSessionStep(stepJsonBuilder.toString());
    return new SessionStepEntity(sessionStep, projectId, stepIndex);
  }
  @Query("UPDATE "+ProjectEntity.TABLE_NAME+
      " SET "+SessionStepEntity.INDEX_COLUMN+"=:stepIndex, "+ProjectEntity.LAST_STEP_COLUMN+
      "=:lastStepIndex WHERE "+ProjectEntity.ID_COLUMN+"=:projectId")
  void updateCurrentStep(String projectId, int stepIndex, int lastStepIndex);

  @Query("SELECT "+ProjectEntity.PROJECT_TYPE+" FROM "+ProjectEntity.TABLE_NAME +
      " WHERE "+ProjectEntity.ID_COLUMN+"=:id")
  int getProjectType(String id);

  /**
   * Past the end of the text this returns null rather than an empty string, because the WHERE
   * clause filters out empty slices.
   */
  @Query("SELECT SUBSTR("+SessionStepEntity.STEP_COLUMN+", :from, 1000000) FROM "+SessionStepEntity.TABLE_NAME+
      " WHERE SUBSTR("+
      SessionStepEntity.STEP_COLUMN+", :from, 1000000) " +
      "!= \"\" AND "+SessionStepEntity.ID_PROJECT_COLUMN+"=:id" +
      " AND "+SessionStepEntity.INDEX_COLUMN+"=:stepIndex")
  String getStepJsonChunk(int from, String id, int stepIndex);

  /**
   * Counts the step rows that match the project and index, not the text slices.
   */
  @Query("SELECT COUNT(1) FROM "+SessionStepEntity.TABLE_NAME+
      " WHERE "+SessionStepEntity.ID_PROJECT_COLUMN+"=:id AND "+
      SessionStepEntity.INDEX_COLUMN+"=:stepIndex")
  int getStepChunkCount(String id, int stepIndex);
}
