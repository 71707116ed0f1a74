/*
 * Room database over the Table_Siva table, reached through query(). getInstance builds one shared
 * instance, seeded from the bundled asset of the same file name, with destructive fallback when no
 * migration fits the version.
 */
package brinoria.tamil.god.sivapuranam.Model.Room.DBHelper

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import brinoria.tamil.god.sivapuranam.Room.Dao.sivaDao
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva

@Database(
    entities = [Table_Siva::class],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun query(): sivaDao

    companion object {
        val databaseName = "sivan.db"

        @Volatile
        private var INSTANCE: AppDatabase? = null
        private val LOCK = Any()
        fun getInstance(context: Context): AppDatabase {
            // The volatile field is read once into a local, so the fast path skips the lock once
            // the database exists.
            var database: AppDatabase? = INSTANCE
            if (database == null) {
                synchronized(LOCK) {
                    // Checked again under the lock, so two threads that both saw null build only
                    // one database.
                    database = INSTANCE ?: Room.databaseBuilder(context, AppDatabase::class.java, databaseName)
                        .fallbackToDestructiveMigration()
                        .createFromAsset(databaseName)
                        .build()
                    INSTANCE = database
                }
            }
            return database!!
        }
    }
}
