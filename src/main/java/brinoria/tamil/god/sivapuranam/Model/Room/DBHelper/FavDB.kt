/*
 * Room database file named favourite, holding the Favorite table at version 2 and reached through
 * query().
 */
package brinoria.tamil.god.sivapuranam.Model.Room.DBHelper

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import brinoria.tamil.god.sivapuranam.Model.Room.Dao.favDao
import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

@Database(entities = [Favorite::class], version = 2)
abstract class FavDB : RoomDatabase() {
    abstract fun query(): favDao

    companion object {
        private var instance: FavDB? = null

        // Builds the database on the first call and hands the same instance to every later one
        @Synchronized
        fun getInstance(ctx: Context): FavDB {
            // Uses the application context so the cached instance holds no Activity;
            // fallbackToDestructiveMigration means a version change without a migration wipes
            // stored favourites instead of failing.
            if (instance == null) instance = Room.databaseBuilder(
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
