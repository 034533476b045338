/*
 * Parcelable record of one phone entry (group id, number and display order), so it can travel in a
 * Bundle or Intent. CREATOR rebuilds it through the private Parcel constructor.
 */
package org.kp.m.settings.contactinfo.view

import android.os.Parcel
import android.os.Parcelable

data class PhoneState(
    val groupGuid: String,
    val phoneNumber: String,
    val displayOrder: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneState> {
            override fun createFromParcel(parcel: Parcel) =
                PhoneState(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PhoneState>(size)
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: two strings, then an int. A
     * null string in the parcel throws at the !! assertion.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupGuid)
        dest.writeString(phoneNumber)
        dest.writeInt(displayOrder)
    }
}
