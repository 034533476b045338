/*
 * Wraps the optional parent message of a message-details response so Gson can fill it from JSON
 * and it can travel in a Parcel.
 */
package org.kp.m.messages.repository.remote.responsemodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetMessageDetailsResponse(
    @SerializedName("message") val message: ParentMessageDetails? = null
) : Parcelable {
    // A leading int flag marks whether the message follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParentMessageDetails.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null message writes only the 0 flag, so reading back gives a response whose message is
        // null.
        if (message == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested message is written inline rather than as its own Parcelable entry, which
            // is why the constructor reads it through ParentMessageDetails.CREATOR directly.
            message.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMessageDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): GetMessageDetailsResponse {
            return GetMessageDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetMessageDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
