package brinoria.tamil.god.sivapuranam

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Opens the old pre-Room notification store "myDB", the file MainActivity.getOldDb opens with
 * openOrCreateDatabase and where it creates noti_cal. The tables are made by that caller, so
 * onCreate and onUpgrade have nothing to do.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, "myDB", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Runs the given query on the readable database; the caller reads and closes the cursor.
     */
    fun getQry(sql: String): Cursor? {
        return readableDatabase.rawQuery(sql, null)
    }
}
