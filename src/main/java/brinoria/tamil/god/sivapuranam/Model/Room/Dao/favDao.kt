/*
 * Queries on the favorite table, which is matched by title rather than id: getFav2 returns a plain
 * list and getFav a LiveData, both highest id first, and getCheckFav gives an empty list when the
 * title is not stored.
 */
package brinoria.tamil.god.sivapuranam.Model.Room.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import brinoria.tamil.god.sivapuranam.Room.Entity.Favorite

@Dao
interface favDao {
    @Query("select * from favorite ORDER BY id DESC")
    fun getFav2():List<Favorite>
    @Query("select * from favorite ORDER BY id DESC")
    fun getFav(): LiveData<List<Favorite>>
    @Query("INSERT into favorite(title, image, content) values (:title, :image, :content)")
    fun insertFav(title:String, image:String, content:String)
    /**
     * Removes every row with this title, duplicates included.
     */
    @Query("delete from favorite where title = :title")
    fun delFav(title:String)
    @Query("select * from favorite where title = :title")
    fun getCheckFav(title:String): List<Favorite>
}
