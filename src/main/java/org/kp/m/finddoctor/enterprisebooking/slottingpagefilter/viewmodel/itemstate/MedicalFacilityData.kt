/*
 * Holds a nullable center and facility ID pair as a hand-written Parcelable for Android bundles
 * and intents. Both fields are written as strings and rebuilt by the CREATOR companion.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class MedicalFacilityData(
    val center: String?,
    val facilityID: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(center)
        parcel.writeString(facilityID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedicalFacilityData> {
        override fun createFromParcel(parcel: Parcel): MedicalFacilityData {
            // Reads must match the write order, center and then facilityID; reversing either side
            // silently swaps the two fields.
            return MedicalFacilityData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedicalFacilityData?> {
            return arrayOfNulls(size)
        }
    }
}
