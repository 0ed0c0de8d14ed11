/*
 * Maps one row of the asset_info table, which links an asset id to its project and to two file
 * paths. The cascading foreign key deletes a project's asset rows when that project's row is
 * deleted.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The image a project animates: where the user's original came from and where the project's copy
 * is kept.
 */
@Entity(tableName = AssetInfoEntity.TABLE_NAME,
    indices = {@Index(AssetInfoEntity.ID_PROJECT_COLUMN)},
    foreignKeys = @ForeignKey(entity = ProjectEntity.class,
        parentColumns = ProjectEntity.ID_COLUMN, childColumns = AssetInfoEntity.ID_PROJECT_COLUMN,
        onDelete = ForeignKey.CASCADE))
public class AssetInfoEntity {
  // CompositeQueries writes these names as literals in its joins, so renaming the table or the
  // project_id column also means editing those query strings.
  public static final String TABLE_NAME = "asset_info";
  public static final String ID_COLUMN = "asset_id";
  public static final String ID_PROJECT_COLUMN = "project_id";
  public static final String ORIGINAL_PATH_COLUMN = "original_path";
  public static final String ASSET_PATH_COLUMN = "path";

  // The asset id is the primary key, so inserting a second row with the same id conflicts with the
  // first.
  @NonNull
  @PrimaryKey
  @ColumnInfo(name = ID_COLUMN)
  public String assetId;

  @ColumnInfo(name = ID_PROJECT_COLUMN)
  public String projectId;

  @ColumnInfo(name = ORIGINAL_PATH_COLUMN)
  public String originalPath;

  @ColumnInfo(name = ASSET_PATH_COLUMN)
  public String path;

  public AssetInfoEntity(@NonNull String assetId, String projectId, String originalPath,
      String path) {
    this.assetId = assetId;
    this.projectId = projectId;
    this.originalPath = originalPath;
    this.path = path;
  }
}
