package brinoria.tamil.god.sivapuranam.Room.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are stored in favorite, and id is the primary key, so each id appears only once.
 */
@Entity (tableName = "favorite")
data class Favorite (
    @PrimaryKey
    val id: Int,
    val content: String?,
    val image: String?,
    val title: String?


)
