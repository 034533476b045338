/*
 * A single selectable day entry (id, label, checked flag) that can travel in an Intent or Bundle;
 * createFromParcel must read the fields in the same order writeToParcel writes them.
 */
package org.kp.m.pharmacy.reminderfrequency.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class FrequencyDays(
    val id: Int,
    val day: String,
    val isChecked: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(day)
        // The Boolean is stored as an Int, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrequencyDays> {
        override fun createFromParcel(parcel: Parcel): FrequencyDays {
            return FrequencyDays(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FrequencyDays?> {
            return arrayOfNulls(size)
        }
    }
}
