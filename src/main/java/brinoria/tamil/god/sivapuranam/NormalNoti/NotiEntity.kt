/*
 * Carries one notification's text, image reference, date, time, flags, type and link between
 * Android components as a Parcelable. writeToParcel and createFromParcel must follow the same
 * field order. Strings stay in place, and each nullable int takes a flag followed by its value.
 * Adding, removing or reordering a property means changing both methods in step.
 */
package brinoria.tamil.god.sivapuranam.NormalNoti

import android.os.Parcel
import android.os.Parcelable

data class NotiEntity(

    var id : Int? = null,
    var title :String? = "",
    var message :String? = "",
    var bm :String? = "",
    var date :String ?="",
    var time :String? ="",
    var isclose :Int ? =0,
    var ischecked: Int? =0,
    var   msgType:String?="",
    var  notiType:String?="",
    var  url:String?=""

) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(bm)
        parcel.writeString(date)
        parcel.writeString(time)
        val isclose = this.isclose
        if (isclose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isclose)
        }
        val ischecked = this.ischecked
        if (ischecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ischecked)
        }
        parcel.writeString(msgType)
        parcel.writeString(notiType)
        parcel.writeString(url)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotiEntity> {
        override fun createFromParcel(parcel: Parcel): NotiEntity {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For
            // id = 5 the parcel holds 1 then 5: the first argument reads flag 1 and then 5. A null
            // id wrote only 0, so no second int is read and the next read is the title.
            return NotiEntity(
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

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<NotiEntity?> {
            return arrayOfNulls(size)
        }
    }

}
