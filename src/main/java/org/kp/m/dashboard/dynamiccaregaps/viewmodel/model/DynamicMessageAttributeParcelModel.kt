/*
 * Wraps one nullable message so it can travel in a Parcel. writeToParcel writes that single
 * string, and the Parcel constructor reads it back. CREATOR lets the platform rebuild single
 * instances and arrays.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicMessageAttributeParcelModel(val message: String?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DynamicMessageAttributeParcelModel> {
        override fun createFromParcel(parcel: Parcel): DynamicMessageAttributeParcelModel = DynamicMessageAttributeParcelModel(parcel)

        override fun newArray(size: Int): Array<DynamicMessageAttributeParcelModel?> = arrayOfNulls(size)

    }

}
