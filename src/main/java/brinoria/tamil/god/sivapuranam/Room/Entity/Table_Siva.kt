package brinoria.tamil.god.sivapuranam.Room.Entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are stored in table_siva, and id is the primary key; every other column may be null.
 */
@Entity(tableName = "table_siva")
data class Table_Siva(
    @PrimaryKey
    val id:Int,
    val content:String?,
    val title :String?,
    val part_id:Int?,
    val image_name:String?,

    )
