/*
 * Holds one attachment's id, name and MIME type, filled from JSON through Gson's SerializedName
 * keys, and lets it pass between Android components as a Parcelable.
 */
package org.kp.m.messages.repository.remote.responsemodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Attachments(
    @SerializedName("attachmentID") val attachmentId: String? = null,
    @SerializedName("name") val attachmentName: String? = null,
    @SerializedName("mimeType") val mimeType: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them (id, name, MIME type), so the
     * two must change together.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachmentId)
        parcel.writeString(attachmentName)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachments> {
        override fun createFromParcel(parcel: Parcel): Attachments {
            return Attachments(parcel)
        }

        override fun newArray(size: Int): Array<Attachments?> {
            return arrayOfNulls(size)
        }
    }
}
