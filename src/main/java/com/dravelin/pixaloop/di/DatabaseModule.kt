/*
 * Builds the Room "projects" database eagerly when the module is constructed. It registers the
 * version 1 to 2 migration, which adds a project_type column to the project table.
 */
package com.dravelin.pixaloop.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravelin.pixaloop.projects.db.ProjectsDatabase
import dagger.Module
import timber.log.Timber

@Module
open class DatabaseModule(context: Context) {
    /**
     * Assigned in init, so it is always set once construction finishes.
     */
    lateinit var database: ProjectsDatabase

    init {
        val dbBuilder = Room.databaseBuilder(
                context.applicationContext,
                ProjectsDatabase::class.java, "projects"
        )
        // Without this migration, Room would fail to open a version 1 database on a version 2
        // build.
        dbBuilder.addMigrations(migration1To2)
        dbBuilder.addCallback(object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {}
        })
        database = dbBuilder.build()
    }

    companion object {
        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val column = "project_type"
                val table = "project"
                // SQLite requires a default when adding a NOT NULL column to a table that may
                // already hold rows. Existing projects therefore get project_type 0.
                database.execSQL("ALTER TABLE '${table}' ADD COLUMN '$column' INTEGER NOT NULL DEFAULT 0")
                Timber.tag("Migrations")
                        .d("Applied migration to add column: [${column}]  to table: [${table}].")
            }
        }
    }
}
