/*
 * Room database declaring the project, session step and asset info tables at schema version 2,
 * with shared TypeConverters and one DAO.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities =
    {ProjectEntity.class, SessionStepEntity.class, AssetInfoEntity.class}, version = 2,
    exportSchema = true)
@androidx.room.TypeConverters({TypeConverters.class})
public abstract class ProjectsDatabase extends RoomDatabase {
  public abstract ProjectDao projectDao();
}
