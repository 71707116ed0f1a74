package brinoria.tamil.god.sivapuranam.Model.Room.DBHelper

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import brinoria.tamil.god.sivapuranam.Model.Room.Dao.favDao
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

/**
 * With destructive fallback, opening a file from another version drops all favourites.
 */
@Database(entities = [Favorite::class], version = 2)
abstract class FavDB : RoomDatabase() {
    abstract fun query(): favDao

    companion object {
        private var instance: FavDB? = null

        // Builds a new database instance on every call
        @Synchronized
        fun getInstance(ctx: Context): FavDB {
            // Each call replaces the held instance, so earlier instances stay open but are no
            // longer referenced here.
            instance = Room.databaseBuilder(
                ctx.getApplicationContext(),
                FavDB::class.java,
                "favourite"
            )
                .fallbackToDestructiveMigration()
                .build()
            return instance!!
        }
    }
}
