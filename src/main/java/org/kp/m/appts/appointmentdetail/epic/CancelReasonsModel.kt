/*
 * Carries an appointment's identifiers, display details and cancel reason lists between Android
 * components through a Parcel. writeToParcel and createFromParcel must handle the same fields in
 * the same order: six nullable strings, then two string lists. Otherwise values land in the wrong
 * properties.
 */
package org.kp.m.appts.appointmentdetail.epic

import android.os.Parcel
import android.os.Parcelable

data class CancelReasonsModel(
    val relationId: String?,
    val contactId: String?,
    val appointmentFor: String?,
    val appointmentDate: String?,
    val providerName: String?,
    val appointmentReason: String?,
    val reasonsID: List<String>?,
    val reasons: List<String>?
) : Parcelable {

    /**
     * This write order is the parcel layout, so any new property must be added at the same
     * position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relationId)
        parcel.writeString(contactId)
        parcel.writeString(appointmentFor)
        parcel.writeString(appointmentDate)
        parcel.writeString(providerName)
        parcel.writeString(appointmentReason)
        parcel.writeStringList(reasonsID)
        parcel.writeStringList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, the class gets the static CREATOR field that
     * Android's Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<CancelReasonsModel> {
        override fun createFromParcel(parcel: Parcel): CancelReasonsModel {
            return CancelReasonsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CancelReasonsModel?> {
            return arrayOfNulls(size)
        }
    }
}
