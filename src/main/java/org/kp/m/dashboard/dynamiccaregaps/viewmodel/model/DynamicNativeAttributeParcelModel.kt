/*
 * Wraps one nullable urlScheme so it can travel in a Parcel. writeToParcel writes that single
 * string, and the Parcel constructor reads it back. CREATOR lets the platform rebuild single
 * instances and arrays.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicNativeAttributeParcelModel(val urlScheme: String?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(urlScheme)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DynamicNativeAttributeParcelModel> {
        override fun createFromParcel(parcel: Parcel): DynamicNativeAttributeParcelModel = DynamicNativeAttributeParcelModel(parcel)

        override fun newArray(size: Int): Array<DynamicNativeAttributeParcelModel?> = arrayOfNulls(size)

    }

}
