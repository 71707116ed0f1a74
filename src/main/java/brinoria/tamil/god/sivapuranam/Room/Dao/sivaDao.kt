/*
 * Read-only Room queries over table_siva, each returning LiveData except one synchronous lookup by
 * id.
 */
package brinoria.tamil.god.sivapuranam.Room.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import brinoria.tamil.god.sivapuranam.Room.Entity.Table_Siva

@Dao
interface sivaDao {
    @Query("SELECT * FROM table_siva")
    fun getAll(): LiveData<List<Table_Siva>>

    @Query("SELECT * FROM table_siva ORDER BY id")
    fun getMainList(): LiveData<List<Table_Siva>>

    /**
     * LIKE matches the value exactly unless the caller puts % wildcards inside it. The same value
     * is tested against both title and content.
     */
    @Query("SELECT * FROM table_siva  where title LIKE :title OR content LIKE :title ORDER BY id")
    fun getSearchList(title: String?): LiveData<List<Table_Siva>>

    @Query("SELECT * FROM table_siva  where id =:title ORDER BY id ASC")
    fun getFavList(title: String?): LiveData<Table_Siva>
    /**
     * Runs the same query as getFavList at once on the calling thread. Returns null when no row
     * matches.
     */
    @Query("SELECT * FROM table_siva  where id =:title ORDER BY id ASC")
    fun getFavListNOLive(title: String?): Table_Siva?
}
