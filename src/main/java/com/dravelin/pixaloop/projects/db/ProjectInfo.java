package com.dravelin.pixaloop.projects.db;

import androidx.room.ColumnInfo;

import java.util.Date;

/**
 * Project info listed for each project: its id, title, creation date and image path.
 */
public class ProjectInfo {
  @ColumnInfo
  public String projectId;
  @ColumnInfo 
  public String title;
  @ColumnInfo 
  public Date creationDate;
  /**
   * Holds the path of one asset_info row of the project, read as image_path.
   */
  @ColumnInfo 
  public String imagePath;
}
