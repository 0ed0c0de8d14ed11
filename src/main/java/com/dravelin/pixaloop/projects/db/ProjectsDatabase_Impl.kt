/*
 * Backs ProjectsDatabase with three SQLite tables, project, session_step and asset_info, through
 * Room's open-helper classes. createOpenHelper builds a schema-version-2 delegate that creates,
 * drops and validates those tables and turns on foreign keys whenever a connection opens. The
 * remaining overrides register the tables with the invalidation tracker, report no auto-migrations
 * and lazily build one ProjectDao_Impl. session_step and asset_info both reference
 * project.project_id with ON DELETE CASCADE, so deleting a project deletes its steps and assets.
 */
package com.dravelin.pixaloop.projects.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections

class ProjectsDatabase_Impl : ProjectsDatabase() {
  /**
   * Volatile so the unlocked null check in projectDao sees an instance that another thread fully
   * published inside its synchronized block.
   */
  @Volatile
  var projectDaoImpl: ProjectDao_Impl? = null

  /**
   * The empty maps mean there are no shadow or view tables, and the three names are the tables
   * whose changes are reported to observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val hashMap = HashMap<String, String>(0)
    val hashMap2 = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, hashMap, hashMap2, "project", "session_step", "asset_info")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 is the schema version that RoomOpenHelper compares with the version stored in the
    // database file.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        val database = _db
        // The parent table is created first, because session_step and asset_info declare foreign
        // keys to project. IF NOT EXISTS lets this run on a file that already holds some of the
        // tables.
        database.execSQL("CREATE TABLE IF NOT EXISTS `project` (`project_id` TEXT NOT NULL, `current_step_index` INTEGER NOT NULL, `last_step_index` INTEGER NOT NULL, `title` TEXT, `creation_date` INTEGER, `project_type` INTEGER NOT NULL, PRIMARY KEY(`project_id`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `session_step` (`session_step` TEXT, `project_id` TEXT NOT NULL, `step_index` INTEGER NOT NULL, PRIMARY KEY(`project_id`, `step_index`), FOREIGN KEY(`project_id`) REFERENCES `project`(`project_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `asset_info` (`asset_id` TEXT NOT NULL, `project_id` TEXT, `original_path` TEXT, `path` TEXT, PRIMARY KEY(`asset_id`), FOREIGN KEY(`project_id`) REFERENCES `project`(`project_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This must match the Index entry that onValidateSchema expects for asset_info, or
        // validation fails.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_info_project_id` ON `asset_info` (`project_id`)")
        // Row 42 stores the identity hash, the same string passed to RoomOpenHelper below, and
        // Room checks the two against each other when the file opens.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6af56f082cdd65fd215bb7361e5aebd6')")
      }

      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        val database = _db
        // Drops only the three data tables and leaves room_master_table in place.
        database.execSQL("DROP TABLE IF EXISTS `project`")
        database.execSQL("DROP TABLE IF EXISTS `session_step`")
        database.execSQL("DROP TABLE IF EXISTS `asset_info`")
        val callbacks = this@ProjectsDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            // Callbacks do nothing on destructive migration.
          }
        }
      }

      // Runs only for a newly created file, after createAllTables, and notifies the callbacks in
      // list order.
      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val callbacks = this@ProjectsDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        this@ProjectsDatabase_Impl.mDatabase = _db
        _db.execSQL("PRAGMA foreign_keys = ON")
        this@ProjectsDatabase_Impl.internalInitInvalidationTracker(_db)
        val callbacks = this@ProjectsDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onOpen(_db)
          }
        }
      }

      // Nothing needs preparing before migrations run.
      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Compares each table in turn with its expected columns, foreign keys and indices as read
      // back from the file. It returns at the first mismatch with a message showing both
      // descriptions, and reports valid only if all three tables match.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase): ValidationResult {
        val _columnsProject: HashMap<String, Column> = HashMap<String, Column>(6)
        // The third argument is NOT NULL and the fourth is the primary key position (1 for the
        // single key column, 0 elsewhere). Both must mirror the CREATE TABLE statement.
        _columnsProject.put("project_id", Column("project_id", "TEXT", true, 1, null, 1))
        _columnsProject.put("current_step_index", Column("current_step_index", "INTEGER", true, 0,
            null, 1))
        _columnsProject.put("last_step_index", Column("last_step_index", "INTEGER", true, 0, null,
            1))
        _columnsProject.put("title", Column("title", "TEXT", false, 0, null, 1))
        _columnsProject.put("creation_date", Column("creation_date", "INTEGER", false, 0, null,
            1))
        _columnsProject.put("project_type", Column("project_type", "INTEGER", true, 0, null,
            1))
        // project declares no foreign keys or indices, so empty sets are expected, and adding an
        // index in createAllTables without adding it here would fail validation.
        val _foreignKeysProject: HashSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesProject: HashSet<Index> = HashSet<Index>(0)
        val _infoProject: TableInfo = TableInfo("project", _columnsProject, _foreignKeysProject,
            _indicesProject)
        val _existingProject: TableInfo = TableInfo.read(_db, "project")
        if (!_infoProject.equals(_existingProject)) {
          return ValidationResult(false,
              "project(com.dravelin.pixaloop.projects.db.ProjectEntity).\n Expected:\n" + _infoProject + "\n Found:\n" + _existingProject)
        }
        val _columnsSessionStep: HashMap<String, Column> = HashMap<String, Column>(3)
        _columnsSessionStep.put("session_step", Column("session_step", "TEXT", false, 0, null,
            1))
        // Positions 1 and 2 follow PRIMARY KEY(project_id, step_index), so swapping them would no
        // longer match the stored composite key.
        _columnsSessionStep.put("project_id", Column("project_id", "TEXT", true, 1, null,
            1))
        _columnsSessionStep.put("step_index", Column("step_index", "INTEGER", true, 2, null,
            1))
        val _foreignKeysSessionStep: HashSet<ForeignKey> = HashSet<ForeignKey>(1)
        // The arguments are the referenced table, ON DELETE, ON UPDATE, then the local and
        // referenced columns, matching the clause in the CREATE statement.
        _foreignKeysSessionStep.add(ForeignKey("project", "CASCADE", "NO ACTION",
            Arrays.asList("project_id"), Arrays.asList("project_id")))
        val _indicesSessionStep: HashSet<Index> = HashSet<Index>(0)
        val _infoSessionStep: TableInfo = TableInfo("session_step", _columnsSessionStep,
            _foreignKeysSessionStep, _indicesSessionStep)
        val _existingSessionStep: TableInfo = TableInfo.read(_db, "session_step")
        if (!_infoSessionStep.equals(_existingSessionStep)) {
          return ValidationResult(false,
              "session_step(com.dravelin.pixaloop.projects.db.SessionStepEntity).\n Expected:\n" + _infoSessionStep + "\n Found:\n" + _existingSessionStep)
        }
        val _columnsAssetInfo: HashMap<String, Column> = HashMap<String, Column>(4)
        _columnsAssetInfo.put("asset_id", Column("asset_id", "TEXT", true, 1, null,
            1))
        // Unlike in session_step, project_id may be null here, so an asset row can exist without a
        // project.
        _columnsAssetInfo.put("project_id", Column("project_id", "TEXT", false, 0, null,
            1))
        _columnsAssetInfo.put("original_path", Column("original_path", "TEXT", false, 0, null,
            1))
        _columnsAssetInfo.put("path", Column("path", "TEXT", false, 0, null, 1))
        val _foreignKeysAssetInfo: HashSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysAssetInfo.add(ForeignKey("project", "CASCADE", "NO ACTION",
            Arrays.asList("project_id"), Arrays.asList("project_id")))
        val _indicesAssetInfo: HashSet<Index> = HashSet<Index>(1)
        // false marks the index as non-unique, and ASC is the sort order of its one column.
        _indicesAssetInfo.add(Index("index_asset_info_project_id", false,
            Arrays.asList("project_id"),
            Arrays.asList("ASC")))
        val _infoAssetInfo: TableInfo = TableInfo("asset_info", _columnsAssetInfo,
            _foreignKeysAssetInfo, _indicesAssetInfo)
        val _existingAssetInfo: TableInfo = TableInfo.read(_db, "asset_info")
        if (!_infoAssetInfo.equals(_existingAssetInfo)) {
          return ValidationResult(false,
              "asset_info(com.dravelin.pixaloop.projects.db.AssetInfoEntity).\n Expected:\n" + _infoAssetInfo + "\n Found:\n" + _existingAssetInfo)
        }
        return ValidationResult(true, null)
      }
    }, "6af56f082cdd65fd215bb7361e5aebd6", "3feb26c87bcb100f45641cd71d6ef5c7")
    // Uses the configured file name and sends every open through _openCallback, so creation,
    // migration and validation all pass through the delegate above.
    val builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    builder.name(config.name)
    builder.callback(_openCallback)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = builder.build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns an empty list because this schema declares no auto-migrations, and for the same
    // reason no specs are required below.
    return ArrayList<Migration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val map = HashMap<Class<*>, List<Class<*>>>()
    // ProjectDao is listed with an empty list, meaning it requires no type converters.
    map.put(ProjectDao::class.java, Collections.emptyList())
    return map
  }

  public override fun clearAllTables() {
    // Refused on the main thread because the work below does blocking writes and may run VACUUM.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign-key checks until commit, so the order of these deletes does not trip
      // constraint checks partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `project`")
      _db.execSQL("DELETE FROM `session_step`")
      _db.execSQL("DELETE FROM `asset_info`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete throws. The checkpoint flushes the WAL, and VACUUM runs only when no
      // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun projectDao(): ProjectDao {
    // The fast path skips the lock once an instance exists, and the second check under the lock
    // stops two threads from each building one.
    if (projectDaoImpl != null) {
      return projectDaoImpl!!
    } else {
      synchronized(this) {
        if (projectDaoImpl == null) {
          projectDaoImpl = ProjectDao_Impl(this)
        }
        return projectDaoImpl!!
      }
    }
  }
}
