/*
 * Holds one schedulable slot for a given modality (department, visit type, start date and time,
 * duration, optional address and an index) and writes it to and reads it from a Parcel by hand.
 * createFromParcel reads the fields in the same order that writeToParcel emits them.
 */
package org.kp.m.sharedfeatures.enterprisebooking.repository.local

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address

@SuppressLint("ParcelCreator")
 data class ModalitySlotsData(val departmentId: String?,
                                    val visitTypeId: String?,
                                    val appointmentStartTime: String?,
                                    val appointmentDate: String?,
                                    val modality: String?,
                                    val duration: String?,
                                    val nextAvailableTime: String?,
                                    val address: Address?,
                                    val index: Int) : Parcelable {
    /**
     * Address gets a 0/1 presence flag before its payload. index is a non-null Int and is written
     * last, with no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departmentId)
        dest.writeString(visitTypeId)
        dest.writeString(appointmentStartTime)
        dest.writeString(appointmentDate)
        dest.writeString(modality)
        dest.writeString(duration)
        dest.writeString(nextAvailableTime)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address?.writeToParcel(dest,flags)
        }
        dest.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalitySlotsData> = object : Parcelable.Creator<ModalitySlotsData> {
            override fun createFromParcel(`in`: Parcel): ModalitySlotsData {
                // Positional arguments are evaluated left to right, so the seven strings, then the
                // address flag and payload, and finally index are read in constructor order. The
                // inline flag check must stay before index.
                return ModalitySlotsData(`in`.readString(), `in`.readString(), `in`.readString(),`in`.readString(), `in`.readString(),`in`.readString(), `in`.readString(), if (`in`.readInt()==0) null else Address.CREATOR.createFromParcel(`in`), `in`.readInt())
            }

            override fun newArray(size: Int): Array<ModalitySlotsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
