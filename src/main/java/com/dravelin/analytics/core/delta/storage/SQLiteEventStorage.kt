/*
 * Persists analytics events in a Room database and hands them out one at a time, tracking a
 * transmission state for each row. Callers insert an EventAndMetaData, which is serialized to
 * bytes and stored as PENDING. fetchPendingEvent decodes a stored row back and marks it FETCHED,
 * the mark methods then move it to other states, and the removal methods delete rows. Every public
 * operation runs under one Mutex, so reads and state changes from separate coroutines on the same
 * instance do not interleave. On construction the storage asynchronously returns rows left FETCHED
 * to PENDING.
 */
package com.dravelin.analytics.core.delta.storage

import android.content.Context
import android.database.CursorWindow
import androidx.room.ColumnInfo
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Transaction
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravelin.analytics.delta_manager.DeltaAnalyticsManager.AnalyticsEnvironment
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Implementation of [SQLiteEventStorageInterface] that stores/loads events from the internal sqlite database.
 */
class SQLiteEventStorage(
    context: Context, cursorWindowSize: Int, private val eventLimit: Int
) : SQLiteEventStorageInterface<SQLiteEventStorage.Event> {
    /**
     * Room Database entity, but also used as a data structure by storage component
     */
    @Entity
    data class Event(
        @ColumnInfo val eventId: String,
        @ColumnInfo val productionSchemaId: Long,
        @ColumnInfo val avroBuffer: ByteArray,
        @ColumnInfo @PrimaryKey(autoGenerate = true) val id: Long = 0L,
        @ColumnInfo val state: EventTransmissionState,
        @ColumnInfo(name = "insertion_timestamp") val insertionTimestamp: Long,
        @ColumnInfo val env: AnalyticsEnvironment,
    )

    /**
     * Stores the enum by its name as text, so the column holds values such as PENDING that the DAO
     * queries compare against literally.
     */
    class EventTransmissionStateConverter {
        @TypeConverter
        fun toDatabaseValue(value: EventTransmissionState): String {
            return value.name
        }
    }

    /**
     * Stores the environment by its name as text, matching the text default added in
     * MIGRATION_2_3.
     */
    class AnalyticsEnvironmentConverter {
        @TypeConverter
        fun toDatabaseValue(value: AnalyticsEnvironment): String {
            return value.name
        }
    }

    @Dao
    interface EventDao {
        @Transaction
        @Query("SELECT * FROM event WHERE state = 'PENDING' ORDER BY id DESC LIMIT :limit")
        suspend fun selectFirstEvents(limit: Int): List<Event>

        /**
         * Emits the whole table, newest first, and emits again each time Room sees the event table
         * change.
         */
        @Transaction
        @Query("SELECT * FROM event ORDER BY id DESC")
        fun observeEvents(): Flow<List<Event>>

        /**
         * Despite its name this deletes nothing: every FETCHED row becomes PENDING again, and rows
         * in other states are untouched.
         */
        @Transaction
        @Query("UPDATE event SET state = 'PENDING' WHERE state = 'FETCHED'")
        fun deleteAll()

        /**
         * Despite its name this removes every row, whatever its state.
         */
        @Transaction
        @Query("DELETE FROM event")
        suspend fun deleteNonPending()

        @Transaction
        @Query("DELETE FROM event WHERE eventId = :eventId")
        suspend fun deleteEvent(eventId: String)

        @Transaction
        @Query("UPDATE event SET state=:state WHERE eventId = :eventId")
        suspend fun updateState(eventId: String, state: EventTransmissionState)

        /**
         * Deletes all rows whose state differs from the given one, keeping only rows in that
         * state.
         */
        @Transaction
        @Query("DELETE FROM event WHERE state != :state ")
        suspend fun deleteByState(state: EventTransmissionState)

        @Transaction
        @Insert
        suspend fun insertEvent(event: Event): Long

        /**
         * Removes every row that is not PENDING; no row changes state.
         */
        suspend fun markAllPending() {
            deleteByState(EventTransmissionState.PENDING)
        }

        suspend fun fetchEvents(limit: Int): List<Event> = selectFirstEvents(limit)
        fun clearAllEvents() = deleteAll()
    }

    /**
     * Version 3 matches the last migration, so opening an older file runs MIGRATION_1_2 and then
     * MIGRATION_2_3 as needed.
     */
    @Database(entities = [Event::class], version = 3)
    @TypeConverters(EventTransmissionStateConverter::class, AnalyticsEnvironmentConverter::class)
    abstract class AppDatabase : RoomDatabase() {
        abstract fun eventDao(): EventDao
    }

    internal val eventDao: EventDao

    /**
     * Serializes every storage call on this instance, so a fetch and its state update cannot
     * interleave with another caller's changes.
     */
    private val mutex: Mutex

    companion object {
        /**
         * Rows that existed before version 2 get state PENDING and an insertion timestamp of 0.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE event ADD COLUMN state TEXT NOT NULL DEFAULT ${EventTransmissionState.PENDING}"
                )
                database.execSQL("ALTER TABLE event ADD COLUMN insertion_timestamp INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Rows that existed before version 3 are treated as PRODUCTION events.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE event ADD COLUMN env TEXT NOT NULL DEFAULT ${AnalyticsEnvironment.PRODUCTION}")
            }
        }

        /**
         * Volatile plus the synchronized re-check gives all threads one shared instance; the first
         * context passed is used, and contexts passed later are ignored.
         */
        @Volatile
        private var instance: SQLiteEventStorage? = null
        fun getInstance(context: Context): SQLiteEventStorage {
            return instance ?: synchronized(this) {
                if (instance == null) {
                    instance = SQLiteEventStorage(
                        context = context,
                        cursorWindowSize = 2097152,
                        eventLimit = 20
                    )
                }
                instance!!
            }
        }
    }

    init {
        // Room is given the application context rather than the passed one, so the storage can
        // outlive a shorter-lived caller context.
        eventDao = Room.databaseBuilder(
            context.applicationContext, AppDatabase::class.java, "delta-db"
        ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build().eventDao()

        mutex = Mutex()

        // 2097152 bytes is 2 * 1024 * 1024. Only a larger size overwrites CursorWindow's private
        // static size through reflection, which raises the window for every cursor in the process
        // so that large avroBuffer blobs fit. getInstance passes exactly 2097152, so it never
        // takes this branch.
        if (cursorWindowSize > 2097152) {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field[null] = cursorWindowSize
        }

        // Runs on Dispatchers.Default without waiting, so an operation called right after
        // construction may take the mutex before this reset does.
        CoroutineScope(Dispatchers.Default).launch {
            mutex.withLock {
                // Events left in the fetched state go back to pending.
                eventDao.clearAllEvents()
            }
        }
    }

    /**
     * Convenience method for clearing the storage, except for the pending events
     */
    override suspend fun removeNonPendingEvents() {
        // Through markAllPending this deletes every row whose state is not PENDING.
        mutex.withLock {
            eventDao.markAllPending()
        }
    }

    /**
     * Remove a single event by its id.
     */
    override suspend fun removeEvent(eventId: String) {
        mutex.withLock {
            eventDao.deleteEvent(eventId)
        }
    }

    /**
     * Each mark method only rewrites the state of rows with that eventId; an unknown id changes
     * nothing.
     */
    override suspend fun markSending(eventId: String) {
        setEventState(eventId, EventTransmissionState.SENDING)
    }

    override suspend fun markSent(eventId: String) {
        setEventState(eventId, EventTransmissionState.SENT)
    }

    override suspend fun markTransmissionFailed(eventId: String) {
        setEventState(eventId, EventTransmissionState.ERROR_TRANSMISSION_FAILED)
    }

    override suspend fun markPending(eventId: String) {
        setEventState(eventId, EventTransmissionState.PENDING)
    }

    override suspend fun markNotEssential(eventId: String) {
        setEventState(eventId, EventTransmissionState.ERROR_NOT_ESSENTIAL)
    }

    override suspend fun markFetched(eventId: String) {
        setEventState(eventId, EventTransmissionState.FETCHED)
    }

    /**
     * Deletes every stored event, pending ones included, because deleteNonPending has no filter.
     */
    override suspend fun clearStorage() {
        mutex.withLock {
            eventDao.deleteNonPending()
        }
    }

    /**
     * Returns the newest decodable pending event and marks it FETCHED, or null when none of the
     * first eventLimit pending rows decode.
     */
    override suspend fun fetchPendingEvent(): EventAndMetaData? {
        mutex.withLock {
            // For example, with eventLimit 20 and 25 pending rows, only the 20 newest are tried;
            // if the newest fails to decode it is deleted and the next one is tried.
            for (eventNode in eventDao.fetchEvents(eventLimit)) {
                try {
                    val event = EventAndMetaData.fromBinary(
                        eventNode.productionSchemaId,
                        eventNode.env,
                        ByteBuffer.wrap(eventNode.avroBuffer)
                    )
                    // Marking the event FETCHED keeps the next call from returning it again; the
                    // id comes from the decoded event rather than from the row.
                    eventDao.updateState(event.event.eventId.toString(), EventTransmissionState.FETCHED)
                    return event
                } catch (ex: Exception) {
                    // A row that cannot be decoded is deleted, so later fetches do not hit it
                    // again.
                    Timber.tag("SQLiteEventStorage").e(ex, "Failed to load event: ${eventNode.eventId}! dropping it...")
                    eventDao.deleteEvent(eventNode.eventId)

                }
            }
            // Reached when no rows are pending, or when every tried row failed to decode and was
            // deleted.
            return null
        }
    }

    override suspend fun insertEvent(eventAndMetaData: EventAndMetaData) {
        mutex.withLock {
            // id keeps its default of 0, which Room treats as unset and replaces with a generated
            // key; the timestamp is wall-clock milliseconds at insert time.
            val event = Event(
                eventId = eventAndMetaData.event.eventId.toString(),
                productionSchemaId = eventAndMetaData.schemaId,
                avroBuffer = eventAndMetaData.event.toByteBuffer().array(),
                state = EventTransmissionState.PENDING,
                insertionTimestamp = System.currentTimeMillis(),
                env = eventAndMetaData.env
            )
            eventDao.insertEvent(event)
        }
    }

    /**
     * Events left in the fetched state go back to pending.
     */
    override suspend fun resetFetched() {
        // Lets fetchPendingEvent return those rows again; the init block starts the same reset.
        mutex.withLock {
            eventDao.clearAllEvents()
        }
    }

    /**
     * Mutex is not reentrant, so calling this from code that already holds mutex would suspend
     * forever.
     */
    suspend fun setEventState(eventId: String, state: EventTransmissionState) {
        mutex.withLock {
            eventDao.updateState(eventId, state)
        }
    }
}
