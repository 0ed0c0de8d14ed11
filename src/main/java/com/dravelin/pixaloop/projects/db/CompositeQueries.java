package com.dravelin.pixaloop.projects.db;

/**
 * The joined queries of ProjectDao, as the FROM parts of their SELECTs.
 */
public final class CompositeQueries {
  private CompositeQueries() {}

  public static final String PROJECT_AND_CURRENT_STEP_QUERY =
      "project INNER JOIN asset_info ON project.project_id = asset_info.project_id"
          + " WHERE project.project_id = :id";

  public static final String PROJECT_INFOS_QUERY =
      "project INNER JOIN asset_info ON project.project_id = asset_info.project_id";
}
