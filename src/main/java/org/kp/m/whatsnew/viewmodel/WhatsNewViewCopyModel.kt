/*
 * Carries the shared strings for the close, home, next and previous buttons plus the legal note,
 * and parcels them as five strings in declaration order.
 */
package org.kp.m.whatsnew.viewmodel

import android.os.Parcel
import android.os.Parcelable

data class WhatsNewViewCopyModel(
    val closeButton: String,
    val homeButton: String,
    val legalNote: String,
    val nextButton: String,
    val previousButton: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(closeButton)
        parcel.writeString(homeButton)
        parcel.writeString(legalNote)
        parcel.writeString(nextButton)
        parcel.writeString(previousButton)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WhatsNewViewCopyModel> {
        override fun createFromParcel(parcel: Parcel): WhatsNewViewCopyModel {
            // The five reads mirror the write order exactly. Swapping two writes without the
            // matching reads would silently exchange labels, and a null string throws at its !!
            // check.
            return WhatsNewViewCopyModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WhatsNewViewCopyModel?> {
            return arrayOfNulls(size)
        }
    }
}
