/*
 * Holds nine nullable appointment strings and lets them travel through an Android Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in that same
 * order, so both must change together. A null field round-trips as null.
 */
package org.kp.m.sharedfeatures.appointment.epic.repository.local

import android.os.Parcel
import android.os.Parcelable

data class OldAppointmentData(val appointmentDate: String?, val appointmentDat: String?, val visitTypeCid: String?,
                              val proxyName: String?, val providerName: String?, val departmentCid: String?,
                              val providerCid: String?, val apptDate: String?, val apptTime: String?) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appointmentDate)
        out.writeString(appointmentDat)
        out.writeString(visitTypeCid)
        out.writeString(proxyName)
        out.writeString(providerName)
        out.writeString(departmentCid)
        out.writeString(providerCid)
        out.writeString(apptDate)
        out.writeString(apptTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OldAppointmentData> = object : Parcelable.Creator<OldAppointmentData> {
            // Each readString fills the constructor parameter in the same position as it was
            // written above.
            override fun createFromParcel(parcel: Parcel): OldAppointmentData {
                return OldAppointmentData(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            // Parcel uses this to allocate typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<OldAppointmentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
