/*
 * Declares Room access to bookmark_table: insert, update and delete by entity, a wipe of the whole
 * table, and LiveData reads that Room re-emits whenever the table changes.
 */
package brinoria.tamil.god.sivapuranam.Room.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import brinoria.tamil.god.sivapuranam.Model.Room.Entity.Bookmark

@Dao
interface bookmarkDao {
    @Insert
    fun insert(note: Bookmark)
    @Update
    fun update(note: Bookmark)
    @Delete
    fun delete(note: Bookmark)
    @Query("DELETE FROM bookmark_table")
    fun deleteAllNotes()
    @get:Query("SELECT * FROM bookmark_table ORDER BY id DESC")
    val allbookmark: LiveData<List<Bookmark>>

    /**
     * Returns a list, which is empty when no row has that id.
     */
    @Query("SELECT * FROM bookmark_table Where id=:id")
    fun getbookmark(id: Int): LiveData<List<Bookmark>>
}
