/*
 * Room row for notification_table with eleven columns, also Parcelable with a hand-written format.
 * writeToParcel and createFromParcel must list the fields in the same order. The three nullable
 * Int fields, id, isclose and ischecked, each travel as a presence flag followed by the value only
 * when non-null, while strings are written as they are.
 */
package brinoria.tamil.god.sivapuranam.Model.Room.Entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "notification_table")
data class NotificationEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int? = null,
    @ColumnInfo(name = "title")
    var title: String? = "",
    @ColumnInfo(name = "message")
    var message: String? = "",
    @ColumnInfo(name = "bm")
    var bm: String? = "",
    @ColumnInfo(name = "date")
    var date: String? = "",
    @ColumnInfo(name = "time")
    var time: String? = "",
    @ColumnInfo(name = "isclose")
    var isclose: Int? = 0,
    @ColumnInfo(name = "ischecked")
    var ischecked: Int? = 0,
    @ColumnInfo(name = "msgType")
    var msgType: String? = "",
    @ColumnInfo(name = "notiType")
    var notiType: String? = "",
    @ColumnInfo(name = "url")
    var url: String? = ""

) : Parcelable

{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

            // Flag 0 means null and no value follows; otherwise the flag is 1 and the id comes
            // next, which createFromParcel checks before reading.
            parcel.writeInt(if (id == null) 0 else 1)
            if (id != null) {
                parcel.writeInt(id!!)
            }
            parcel.writeString(title) // Write a String
            parcel.writeString(message) // Write a String
            parcel.writeString(bm) // Write a String
            parcel.writeString(date) // Write a String
            parcel.writeString(time) // Write a String
            // Same flag scheme: a null isclose writes 0, while isclose 1 writes 1 then 1.
            parcel.writeInt(if (isclose == null) 0 else 1)
            if (isclose != null) {
                parcel.writeInt(isclose!!)
            }
            parcel.writeInt(if (ischecked == null) 0 else 1)
            if (ischecked != null) {
                parcel.writeInt(ischecked!!)
            }
            parcel.writeString(msgType) // Write a String
            parcel.writeString(notiType) // Write a String
            parcel.writeString(url) // Write a String
    }
    companion object CREATOR : Parcelable.Creator<NotificationEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationEntity {
            // Reads in the order written: the id flag and value, five strings, the isclose and
            // ischecked flag pairs, then three strings. For isclose null and ischecked 1 the
            // stream holds 0, 1, 1, giving null and 1. Adding or moving a field on only one side
            // shifts every later read.
            return NotificationEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<NotificationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
