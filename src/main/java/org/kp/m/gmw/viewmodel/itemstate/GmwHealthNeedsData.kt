/*
 * Holds seven text fields, two of them string lists, and writes and reads them through an Android
 * Parcel; writeToParcel and createFromParcel must keep the same field order.
 */
package org.kp.m.gmw.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class GmwHealthNeedsData(
    val appbarTitle: String,
    val conditionHeader: String,
    val conditionsList: List<String>,
    val notesHeading: String,
    val notesList: List<String>,
    val cardDescription: String,
    val contactNumber: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this sequence, so reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appbarTitle)
        out.writeString(conditionHeader)
        out.writeStringList(conditionsList)
        out.writeString(notesHeading)
        out.writeStringList(notesList)
        out.writeString(cardDescription)
        out.writeString(contactNumber)
    }

    companion object CREATOR : Parcelable.Creator<GmwHealthNeedsData> {
        override fun createFromParcel(parcel: Parcel): GmwHealthNeedsData {
            // Each !! throws a NullPointerException if a read yields null, so a parcel not laid
            // out by writeToParcel fails here.
            return GmwHealthNeedsData(
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString()!!, parcel.createStringArrayList()!!,
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GmwHealthNeedsData?> {
            return arrayOfNulls(size)
        }
    }
}
