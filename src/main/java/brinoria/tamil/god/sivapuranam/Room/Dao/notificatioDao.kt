/*
 * Declares Room access to notification_table. Writes go through the entity methods or a raw
 * statement. Reads come back either as LiveData, which Room refreshes on table changes, or as
 * plain values computed on the calling thread.
 */
package brinoria.tamil.god.sivapuranam.Room.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.NotificationEntity
import brinoria.tamil.god.sivapuranam.NormalNoti.NotiEntity

@Dao
interface notificatioDao {
    /**
     * REPLACE removes any row with the same primary key before inserting, so re-inserting an
     * existing id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(note: NotificationEntity)

    // Runs a caller-built SQL statement
    @RawQuery
    fun Insert_Notes(query: SupportSQLiteQuery): Boolean?

    @Query("select * from notification_table ORDER BY id DESC")
    fun getAll(): List<NotiEntity>

    @Update
    fun update(note: NotificationEntity)
    @Delete
    fun delete(note: NotificationEntity)
    @Query("DELETE FROM notification_table")
    fun deleteAllNotification()
    @get:Query("SELECT * FROM notification_table ORDER BY id DESC")
    val allNotification: LiveData<List<NotificationEntity>>

    /**
     * Sorting by id descending with LIMIT 1 yields the row with the highest id, or null when the
     * table is empty.
     */
    @get:Query("SELECT * FROM notification_table ORDER BY id DESC LIMIT 1")
    val lastNotification: NotificationEntity?

    @Query("SELECT * FROM notification_table Where id=:noti_id ORDER BY id DESC")
    fun getNotification(noti_id: Int): LiveData<List<NotificationEntity>>

    /**
     * Counts only the rows whose isclose is 0. The ORDER BY does not change a single count.
     */
    @get:Query("SELECT COUNT(*)  FROM notification_table WHERE `isclose` =0  ORDER BY id DESC")
    val unReadNotification: Int
}
