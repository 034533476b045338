/*
 * Carries an optional title and url across Android Parcel boundaries, with CREATOR as the hook the
 * platform uses to rebuild instances and arrays from a Parcel.
 */
package org.kp.m.dashboard.dynamiccaregaps.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class DynamicFeatureUrlAttributeParcelModel(
    private val title: String?,
    private val url: String?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Title must be written before url, because the Parcel constructor reads the two strings back
     * in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DynamicFeatureUrlAttributeParcelModel> {
        override fun createFromParcel(parcel: Parcel): DynamicFeatureUrlAttributeParcelModel = DynamicFeatureUrlAttributeParcelModel(parcel)

        override fun newArray(size: Int): Array<DynamicFeatureUrlAttributeParcelModel?> = arrayOfNulls(size)

    }

}
