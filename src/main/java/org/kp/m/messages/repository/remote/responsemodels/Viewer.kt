/*
 * Viewer entry with nullable id, name and read time, parcelled as three strings so
 * ParentMessageDetails can nest it in its viewers list.
 */
package org.kp.m.messages.repository.remote.responsemodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Viewer(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("readDateTime")
    val readDateTime: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Viewer> = ViewerCreator()
    }

    class ViewerCreator : Parcelable.Creator<Viewer> {
        override fun createFromParcel(parcel: Parcel): Viewer {
            // Reads id, name and readDateTime in the order writeToParcel writes them; changing
            // either side alone would mix up the fields.
            return Viewer(parcel.readString(),parcel.readString(),parcel.readString())
        }
        override fun newArray(size: Int): Array<Viewer?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(readDateTime)
    }
}
