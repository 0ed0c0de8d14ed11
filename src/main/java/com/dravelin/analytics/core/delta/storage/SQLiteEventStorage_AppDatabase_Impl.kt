/*
 * Builds the Room database for the single event table. createOpenHelper wraps a delegate that
 * creates, drops, opens and validates the schema in Room's open callback, then asks the configured
 * factory for the SQLite helper. On open, the delegate stores the database handle and starts the
 * invalidation tracker, which watches only the event table and drives observers such as the DAO's
 * Flow. clearAllTables empties the table and compacts the file, and eventDao hands out one lazily
 * built DAO.
 */
package com.dravelin.analytics.core.delta.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.AppDatabase
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.EventDao
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SQLiteEventStorage_AppDatabase_Impl : AppDatabase() {
  private val _eventDao: Lazy<EventDao> = lazy {
    SQLiteEventStorageEventDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // AUTOINCREMENT stops SQLite from reusing keys of deleted rows, and insertion_timestamp
        // falls back to 0 when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`event_id` TEXT NOT NULL, `production_schema_id` INTEGER NOT NULL, `avro_buffer` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `state` TEXT NOT NULL, `insertion_timestamp` INTEGER NOT NULL DEFAULT 0, `env` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that RoomOpenHelper checks on later opens against the hash
        // passed to its constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c739356ab8aa48ef19b64d3eb34bda6f')")
      }

      // Used on destructive migration: the table is dropped first, then each registered callback
      // is told.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `event`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // The handle is stored and the tracker is set up on it before user callbacks run, so the
        // callbacks see a ready tracker.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Compares the expected shape of event (types, NOT NULL flags, primary-key position and
      // defaults) with the table found on disk. Any difference fails the open, with both
      // descriptions in the message.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsEvent: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsEvent.put("event_id", TableInfo.Column("event_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("production_schema_id", TableInfo.Column("production_schema_id",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("avro_buffer", TableInfo.Column("avro_buffer", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The 1 marks id as the first primary-key column; every other column passes 0.
        _columnsEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Only insertion_timestamp carries a default, "0", which must match the DEFAULT 0 in the
        // CREATE statement for validation to pass.
        _columnsEvent.put("insertion_timestamp", TableInfo.Column("insertion_timestamp", "INTEGER",
            true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsEvent.put("env", TableInfo.Column("env", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEvent: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEvent: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoEvent: TableInfo = TableInfo("event", _columnsEvent, _foreignKeysEvent,
            _indicesEvent)
        val _existingEvent: TableInfo = TableInfo.read(_db, "event")
        if (!_infoEvent.equals(_existingEvent)) {
          return RoomOpenHelper.ValidationResult(false,
              "event(com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.Event).\n Expected:\n"
              + _infoEvent + "\n" + " Found:\n" + _existingEvent)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c739356ab8aa48ef19b64d3eb34bda6f", "892d2610222559f51c601cba7dc4d6a7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the event table is tracked, with no shadow tables or views, so only writes to event
    // notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "event")
  }

  /**
   * Must run off the main thread. It deletes every event inside a transaction, then checkpoints
   * the write-ahead log and compacts the file.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `event`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint sits in finally, so it runs even when the delete throws.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(EventDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance, created on the first call.
   */
  public override fun eventDao(): EventDao = _eventDao.value
}
