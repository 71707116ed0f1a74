/*
 * Room row for bookmark_table that is also Parcelable, writing its fields by hand in a fixed order
 * that createFromParcel reads back.
 */
package brinoria.tamil.god.sivapuranam.Model.Room.Entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark_table")
@Keep
data class Bookmark(

    @PrimaryKey
    var id: Int? = 0,
    @ColumnInfo(name = "title")
    var title: String? = "",
    @ColumnInfo(name = "content")
    var content: String? = "",
    @ColumnInfo(name = "image")
    var image: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable id is sent as a presence flag followed by the value: null writes just 0,
        // while id 5 writes 1 then 5.
        parcel.writeInt(if (id == null) 0 else 1)
        if (id != null) {
            parcel.writeInt(id!!)
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<Bookmark> {
        override fun createFromParcel(parcel: Parcel): Bookmark {
            // Arguments are evaluated left to right, so the flag is read before the id and the
            // three strings follow in the order they were written.
            return Bookmark(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Bookmark?> {
            return arrayOfNulls(size)
        }
    }

}
