/*
 * Room database file named notification, holding the Bookmark and NotificationEntity tables at
 * version 2, with one DAO for each. getInstance is @Synchronized, so concurrent first calls cannot
 * build two copies. It uses the application context so the cached singleton holds no Activity, and
 * a schema version with no migration drops and recreates the tables.
 */
package brinoria.tamil.god.sivapuranam.Model.Room.DBHelper

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import brinoria.tamil.god.sivapuranam.Model.Room.Entity.Bookmark
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.Room.Dao.bookmarkDao
import brinoria.tamil.god.sivapuranam.Room.Dao.notificatioDao

@Database(entities = [Bookmark::class, NotificationEntity::class], version = 2)
abstract class BookmarkDB : RoomDatabase() {
    abstract fun BookmarkDAO(): bookmarkDao
    abstract fun NotificatioDAO(): notificatioDao

    companion object {
        private var instance: BookmarkDB? = null

        @Synchronized
        fun getInstance(ctx: Context): BookmarkDB {
            if (instance == null) instance = Room.databaseBuilder(
                ctx.getApplicationContext(),
                BookmarkDB::class.java,
                "notification"
            )
                .fallbackToDestructiveMigration()
                .build()
            return instance!!
        }
    }
}
