/*
 * Implements the event DAO on Room. One insertion adapter and five shared prepared statements are
 * built once in init and reused by the write methods, while the two readers build their own
 * RoomSQLiteQuery. Each write acquires its shared statement, binds its arguments and runs it
 * inside a database transaction, then ends the transaction and releases the statement in finally.
 * Enum states are stored as text, through the converter on some paths and through the enum name on
 * others, and are read back with valueOf. observeEvents returns a Flow that reruns its query
 * whenever Room marks the event table as changed.
 */
package com.dravelin.analytics.core.delta.storage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.AnalyticsEnvironmentConverter
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.Event
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.EventDao
import com.dravelin.analytics.core.delta.storage.SQLiteEventStorage.EventTransmissionStateConverter
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SQLiteEventStorageEventDao_Impl(
  private val __db: RoomDatabase
) : EventDao {
  private val __insertionAdapterOfEvent: EntityInsertionAdapter<Event>

  private val __eventTransmissionStateConverter: EventTransmissionStateConverter =
      EventTransmissionStateConverter()

  private val __analyticsEnvironmentConverter: AnalyticsEnvironmentConverter =
      AnalyticsEnvironmentConverter()

  /**
   * Room compiles each shared statement on first use and hands it out for reuse, so every acquire
   * must be paired with a release; each caller in this class releases in a finally block.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByEventId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateStateByEventId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteNotInState: SharedSQLiteStatement

  private val __preparedStmtOfUpdateState: SharedSQLiteStatement

  init {
    this.__insertionAdapterOfEvent = object : EntityInsertionAdapter<Event>(__db) {
      // Binding 0 as id turns it into NULL through nullif, so SQLite assigns the next
      // autoincrement key. An Event with id 0 gets a fresh id, while id 5 is stored as 5, and
      // INSERT OR ABORT fails the insert if row 5 already exists.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `event` (`event_id`,`production_schema_id`,`avro_buffer`,`id`,`state`,`insertion_timestamp`,`env`) VALUES (?,?,?,nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Event) {
        // Placeholder positions follow the column list: 1 event_id, 2 production_schema_id, 3
        // avro_buffer, 4 id, 5 state, 6 insertion_timestamp, 7 env.
        if (value.eventId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.eventId)
        }
        statement.bindLong(2, value.productionSchemaId)
        if (value.avroBuffer == null) {
          statement.bindNull(3)
        } else {
          statement.bindBlob(3, value.avroBuffer)
        }
        statement.bindLong(4, value.id)
        // The converter may return null, and the state column is declared NOT NULL in the schema,
        // so a null here makes the insert abort.
        val _tmp: String? = __eventTransmissionStateConverter.toDatabaseValue(value.state)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp)
        }
        statement.bindLong(6, value.insertionTimestamp)
        // env is stored by enum constant name, and the readers rebuild it with valueOf, so
        // renaming a constant makes older rows unreadable.
        val _tmp_1: String = value.env.name
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp_1)
        }
      }
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM event"
    }
    this.__preparedStmtOfDeleteByEventId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM event WHERE event_id = ?"
    }
    this.__preparedStmtOfUpdateStateByEventId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE event SET state = ? WHERE event_id = ?"
    }
    // Deletes rows whose state differs from the bound value; deleteByState uses it, so the state
    // passed in is the one that survives.
    this.__preparedStmtOfDeleteNotInState = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM event WHERE state != ?"
    }
    // Moves every row in one state to another; deleteAll binds the new state first and the old
    // state second.
    this.__preparedStmtOfUpdateState = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE event SET state = ? WHERE state = ?"
    }
  }

  /**
   * Runs on Room's transaction path, because the second argument is true, and deletes the rows
   * matching eventId. An id with no row deletes nothing and does not throw.
   */
  public override suspend fun deleteEvent(eventId: String): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByEventId.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, eventId)
      // The argument is bound before the transaction begins. The finally block ends the
      // transaction before releasing the statement, so a throwing update rolls back and the
      // statement still goes back to Room.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteByEventId.release(_stmt)
      }
    }
  })

  /**
   * The query object is built once and reused for every emission. createFlow reruns call() each
   * time the event table is invalidated, so every emission is a full snapshot of the table.
   */
  public override fun observeEvents(): Flow<List<Event>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM event", 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("event"), object : Callable<List<Event>>
        {
      public override fun call(): List<Event> {
        // Reading inside a transaction keeps the whole cursor on one consistent state of the
        // table.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Column indexes are looked up by name on each run, so the physical column order does
            // not matter, and a missing column throws here.
            val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
            val _cursorIndexOfProductionSchemaId: Int = getColumnIndexOrThrow(_cursor,
                "production_schema_id")
            val _cursorIndexOfAvroBuffer: Int = getColumnIndexOrThrow(_cursor, "avro_buffer")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfInsertionTimestamp: Int = getColumnIndexOrThrow(_cursor,
                "insertion_timestamp")
            val _cursorIndexOfEnv: Int = getColumnIndexOrThrow(_cursor, "env")
            // getCount sizes the list up front; an empty table yields an empty list.
            val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: Event
              val _tmpEventId: String?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId)
              }
              val _tmpProductionSchemaId: Long
              _tmpProductionSchemaId = _cursor.getLong(_cursorIndexOfProductionSchemaId)
              val _tmpAvroBuffer: ByteArray?
              if (_cursor.isNull(_cursorIndexOfAvroBuffer)) {
                _tmpAvroBuffer = null
              } else {
                _tmpAvroBuffer = _cursor.getBlob(_cursorIndexOfAvroBuffer)
              }
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpState: EventTransmissionState
              val _tmp: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmp = null
              } else {
                _tmp = _cursor.getString(_cursorIndexOfState)
              }
              // valueOf throws for a null or unrecognised state string, so one bad row fails the
              // whole read and the emission with it.
              _tmpState = EventTransmissionState.valueOf(_tmp!!)
              val _tmpInsertionTimestamp: Long
              _tmpInsertionTimestamp = _cursor.getLong(_cursorIndexOfInsertionTimestamp)
              val _tmpEnv: DeltaAnalyticsManager.AnalyticsEnvironment
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfEnv)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEnv)
              }
              _tmpEnv = DeltaAnalyticsManager.AnalyticsEnvironment.valueOf(_tmp_1!!)
              // event_id and avro_buffer are asserted non-null, which relies on the NOT NULL
              // constraints in the table definition.
              _item =
                  Event(_tmpEventId!!,_tmpProductionSchemaId,_tmpAvroBuffer!!,_tmpId,_tmpState,_tmpInsertionTimestamp,_tmpEnv)
              _result.add(_item)
            }
            // Nothing is written here, but marking success lets endTransaction commit instead of
            // rolling back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // The Flow may call call() any number of times, so the shared query is released only when
      // this Callable is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns the row id from insertAndReturnId; for an Event with id 0 this is the key SQLite just
   * assigned.
   */
  public override suspend fun insertEvent(event: Event): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfEvent.insertAndReturnId(event)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Runs the unconditional DELETE statement, so rows in every state are removed, pending ones
   * included.
   */
  public override suspend fun deleteNonPending(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Keeps only rows in the given state: passing PENDING deletes every row in any other state,
   * FETCHED included. If the converter returns null, state != NULL is never true in SQL, so
   * nothing is deleted.
   */
  public override suspend fun deleteByState(state: EventTransmissionState): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteNotInState.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = __eventTransmissionStateConverter.toDatabaseValue(state)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteNotInState.release(_stmt)
      }
    }
  })

  /**
   * Returns up to limit rows whose state equals the PENDING enum name. With no ORDER BY, SQLite
   * chooses which rows come first, and a negative limit means no upper bound.
   */
  public override suspend fun selectFirstEvents(limit: Int): List<Event> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE state = ? LIMIT ?", 2)
    var _argIndex: Int = 1
    val _tmp: String = EventTransmissionState.PENDING.name
    _statement.bindString(_argIndex, _tmp)
    _argIndex = 2
    _statement.bindLong(_argIndex, limit.toLong())
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<Event>> {
      public override fun call(): List<Event> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
            val _cursorIndexOfProductionSchemaId: Int = getColumnIndexOrThrow(_cursor,
                "production_schema_id")
            val _cursorIndexOfAvroBuffer: Int = getColumnIndexOrThrow(_cursor, "avro_buffer")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfInsertionTimestamp: Int = getColumnIndexOrThrow(_cursor,
                "insertion_timestamp")
            val _cursorIndexOfEnv: Int = getColumnIndexOrThrow(_cursor, "env")
            val _result: MutableList<Event> = ArrayList<Event>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: Event
              val _tmpEventId: String?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId)
              }
              val _tmpProductionSchemaId: Long
              _tmpProductionSchemaId = _cursor.getLong(_cursorIndexOfProductionSchemaId)
              val _tmpAvroBuffer: ByteArray?
              if (_cursor.isNull(_cursorIndexOfAvroBuffer)) {
                _tmpAvroBuffer = null
              } else {
                _tmpAvroBuffer = _cursor.getBlob(_cursorIndexOfAvroBuffer)
              }
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpState: EventTransmissionState
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfState)
              }
              _tmpState = EventTransmissionState.valueOf(_tmp_1!!)
              val _tmpInsertionTimestamp: Long
              _tmpInsertionTimestamp = _cursor.getLong(_cursorIndexOfInsertionTimestamp)
              val _tmpEnv: DeltaAnalyticsManager.AnalyticsEnvironment
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfEnv)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfEnv)
              }
              _tmpEnv = DeltaAnalyticsManager.AnalyticsEnvironment.valueOf(_tmp_2!!)
              _item =
                  Event(_tmpEventId!!,_tmpProductionSchemaId,_tmpAvroBuffer!!,_tmpId,_tmpState,_tmpInsertionTimestamp,_tmpEnv)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // This query is used only once, so it is released as soon as the cursor closes, unlike
            // the one in observeEvents.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Sets the state of the rows matching eventId; an unknown id updates nothing and raises no
   * error.
   */
  public override suspend fun updateState(eventId: String, state: EventTransmissionState): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStateByEventId.acquire()
      var _argIndex: Int = 1
      val _tmp: String? = __eventTransmissionStateConverter.toDatabaseValue(state)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      _argIndex = 2
      _stmt.bindString(_argIndex, eventId)
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateStateByEventId.release(_stmt)
      }
    }
  })

  /**
   * Runs synchronously on the caller's thread, and no row is deleted.
   * assertNotSuspendingTransaction throws when it is called from inside a suspending Room
   * transaction.
   */
  public override fun deleteAll() {
    val FETCHED: EventTransmissionState = EventTransmissionState.FETCHED
    val PENDING: EventTransmissionState = EventTransmissionState.PENDING
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateState.acquire()
    // Moves every fetched event back to pending.
    var _argIndex: Int = 1
    // The binding order matters. PENDING fills SET state = ? and FETCHED fills WHERE state = ?,
    // and swapping them would turn pending rows into fetched ones.
    val _tmp: String = PENDING.name
    _stmt.bindString(_argIndex, _tmp)
    _argIndex = 2
    val _tmp_1: String = FETCHED.name
    _stmt.bindString(_argIndex, _tmp_1)
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateState.release(_stmt)
    }
  }
}
