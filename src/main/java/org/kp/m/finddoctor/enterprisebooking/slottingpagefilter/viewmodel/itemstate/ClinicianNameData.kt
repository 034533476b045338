/*
 * Holds a nullable center and clinician name pair as a hand-written Parcelable, so it can travel
 * through Android bundles and intents. The value is written as two strings and rebuilt by the
 * CREATOR companion.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate

import android.os.Parcel
import android.os.Parcelable

data class ClinicianNameData(
    val center: String?,
    val clinicianName: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(center)
        parcel.writeString(clinicianName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClinicianNameData> {
        override fun createFromParcel(parcel: Parcel): ClinicianNameData {
            // Reads must follow the write order, center and then clinicianName; swapping either
            // side silently swaps the two fields.
            return ClinicianNameData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClinicianNameData?> {
            return arrayOfNulls(size)
        }
    }
}
